/*
 * Re-enters QuizViewModel.evaluateAnswer with this frame once its suspension completes, and keeps
 * the completion value in data.
 */
package app.quiz.game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame kept while evaluateAnswer is suspended; savedViewModel and enabled survive across the
 * suspension.
 */
public final class ToggleContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public QuizViewModel savedViewModel;
    public boolean enabled;
    public final QuizViewModel viewModel;

    public ToggleContinuation(QuizViewModel quizViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // By the Kotlin coroutine convention, the sign bit of label marks this call as a
        // resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.evaluateAnswer(false, false, this);
    }
}
