/*
 * Holds the suspended state of QuizViewModel.nextQuestion, keeping a LiveData reference across the
 * suspension and the resumption value in data.
 */
package app.quiz.game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.lifecycle.LiveData;

public final class ObserveStateContinuation extends ContinuationImpl {
    public int label;
    public LiveData liveData;
    public Object data;
    public final QuizViewModel viewModel;

    public ObserveStateContinuation(QuizViewModel quizViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        // Passing this frame lets nextQuestion continue where it suspended.
        return this.viewModel.nextQuestion(this);
    }
}
