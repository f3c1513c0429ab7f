package app.quiz.game;

/**
 * Frame kept while fetchStageQuestions is suspended, holding label and the resumed value.
 */
public final class StartContinuation extends g5.c_2 {
    public int label;
    public Object data;
    public final QuizRepository viewModel;

    public StartContinuation(QuizRepository quizRepository, e5.d_2 continuation) {
        super(continuation);
        this.viewModel = quizRepository;
    }

    @Override
    public final Object p(Object obj) {
        this.data = obj;
        // The top bit flags a resume on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchStageQuestions(null, this);
    }
}
