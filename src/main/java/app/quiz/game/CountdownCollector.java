package app.quiz.game;

import androidx.lifecycle.P_2;

/**
 * Turns each elapsed count into the remaining count for the view model.
 */
public final class CountdownCollector implements z5.f_2 {
    public final QuizViewModel viewModel;
    public final int start;

    public CountdownCollector(QuizViewModel quizViewModel, int start) {
        this.viewModel = quizViewModel;
        this.start = start;
    }

    @Override
    public final Object n(Object obj, e5.d_2 continuation) {
        int elapsed = ((Number) obj).intValue();
        QuizViewModel quizViewModel = this.viewModel;
        P_2 timeLimit = quizViewModel.mutableTimeLimit;
        // For example, start 10 and elapsed 3 publishes 7. Only an exact 0 marks the question
        // skipped; negative values do not.
        int remaining = this.start - elapsed;
        timeLimit.h(new Integer(remaining));
        if (remaining == 0) {
            quizViewModel.mutableSkipped.h(Boolean.TRUE);
        }
        return b5.j_2.a;
    }
}
