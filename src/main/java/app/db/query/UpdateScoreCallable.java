/*
 * Wraps the answer-count write as a Callable whose call passes correct, then wrong, to the DAO's
 * execute.
 */
package app.db.query;

import java.util.concurrent.Callable;

/**
 * Writes the correct and wrong answer counts of userId 1 (UpdateDao.updateAnswers) in a
 * transaction. Kind 0 is the only kind.
 */
public final class UpdateScoreCallable implements Callable {
   public final UpdateDao dao;
   public final int correct;
   public final int wrong;

   public UpdateScoreCallable(UpdateDao dao, int correct, int wrong, int kind) {
      this.dao = dao;
      this.correct = correct;
      this.wrong = wrong;
   }

   @Override
   public final Object call() {
      // No statement is chosen by kind here: updateAnswers is the one run every time.
      return this.dao.execute(this.dao.updateAnswers, this.correct, this.wrong);
   }
}
