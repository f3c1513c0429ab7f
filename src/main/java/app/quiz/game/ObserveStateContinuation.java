package app.quiz.game;

import androidx.lifecycle.P_2;

/**
 * Frame kept while nextQuestion is suspended; liveData keeps its reference across the suspension.
 */
public final class ObserveStateContinuation extends g5.c_2 {
    public int label;
    public P_2 liveData;
    public Object data;
    public final QuizViewModel viewModel;

    public ObserveStateContinuation(QuizViewModel quizViewModel, e5.d_2 continuation) {
        super(continuation);
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.data = obj;
        // The top bit flags the re-entered nextQuestion call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.nextQuestion(this);
    }
}
