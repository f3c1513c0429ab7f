package app.quiz.game;

/**
 * Frame kept while loadQuestions is suspended; stage keeps a repository reference across it.
 */
public final class StageContinuation extends g5.c_2 {
    public int label;
    public QuizRepository stage;
    public Object data;
    public final QuizRepository viewModel;

    public StageContinuation(QuizRepository quizRepository, e5.d_2 continuation) {
        super(continuation);
        this.viewModel = quizRepository;
    }

    @Override
    public final Object p(Object obj) {
        this.data = obj;
        // The top bit tells loadQuestions this is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadQuestions(null, this);
    }
}
