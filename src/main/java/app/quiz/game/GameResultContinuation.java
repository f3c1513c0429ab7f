package app.quiz.game;

import dev.ayoub.quizgame.data.local.model.GameResult;

/**
 * Frame kept while calculateResult is suspended; label and result survive until it resumes.
 */
public final class GameResultContinuation extends g5.c_2 {
    public int label;
    public GameResult result;
    public Object data;
    public final QuizRepository viewModel;

    public GameResultContinuation(QuizRepository quizRepository, e5.d_2 continuation) {
        super(continuation);
        this.viewModel = quizRepository;
    }

    @Override
    public final Object p(Object obj) {
        this.data = obj;
        // The top bit marks the re-entered call as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.calculateResult(0, this);
    }
}
