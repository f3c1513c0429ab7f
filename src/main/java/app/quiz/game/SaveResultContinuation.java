package app.quiz.game;

import dev.ayoub.quizgame.data.local.model.GameResult;

/**
 * Frame kept while saveResult is suspended; stage and result survive across the suspension.
 */
public final class SaveResultContinuation extends g5.c_2 {
    public Object data;
    public int label;
    public Object stage;
    public GameResult result;
    public final QuizRepository viewModel;

    public SaveResultContinuation(QuizRepository quizRepository, e5.d_2 continuation) {
        super(continuation);
        this.viewModel = quizRepository;
    }

    @Override
    public final Object p(Object obj) {
        this.data = obj;
        // The top bit tells saveResult it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.saveResult(null, this);
    }
}
