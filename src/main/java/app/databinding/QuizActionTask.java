package app.databinding;

import androidx.lifecycle.P_2;

import app.quiz.game.QuizViewModel;
import dev.ayoub.quizgame.data.local.model.Questions;
import dev.ayoub.quizgame.data.local.model.UserHelpTools;
import dev.ayoub.quizgame.data.local.model.UserInput;

import java.util.ArrayList;
import java.util.Collections;

import c5.j_2;
import c5.k_2;
import m5.a_2;
import n5.h_2;
import w5.f0_2;

/**
 * Runs one quiz action chosen by id: 0 stops the timer and locks input, 1 spends the double-chance
 * tool, 2 uses audience help, and any other id applies fifty-fifty. viewModel must be set before
 * b() is called.
 */
public final class QuizActionTask implements a_2 {
   public QuizViewModel viewModel;
   public final int id;

   public QuizActionTask(int id) {
      this.id = id;
   }

   @Override
   public final Object b() {
      switch (this.id) {
         case 0: {
            QuizViewModel model = this.viewModel;
            f0_2 job = model.timeJob;
            if (job == null) {
               // If the timer job was never started, this throws instead of skipping the stop.
               h_2.h("timeJob");
               throw null;
            }

            job.b(null);
            model.mutableInputLocked.h(Boolean.TRUE);
            return null;
         }
         case 1: {
            QuizViewModel model = this.viewModel;
            model.decrementCounter();
            P_2 helpToolsData = model.mutableHelpTools;
            UserHelpTools tools = (UserHelpTools) model.helpTools.d();
            // When there are no help tools, null is posted back unchanged.
            if (tools != null) {
               tools.setDoubleChance(false);
            } else {
               tools = null;
            }

            helpToolsData.h(tools);
            P_2 userInputData = model.mutableUserInput;
            UserInput input = model.userInput;
            input.setDoubleChance(true);
            userInputData.h(input);
            return null;
         }
         case 2:
            this.viewModel.useAudienceHelp();
            return null;
         default: {
            QuizViewModel model = this.viewModel;
            model.decrementCounter();
            P_2 helpToolsData = model.mutableHelpTools;
            UserHelpTools tools = (UserHelpTools) model.helpTools.d();
            if (tools != null) {
               tools.setFiftyFifty(false);
            } else {
               tools = null;
            }

            helpToolsData.h(tools);
            P_2 questionData = model.mutableCurrentQuestion;
            Questions question = (Questions) model.currentQuestion.d();
            model.repository.getClass();
            if (question != null) {
               // Blank out every wrong option except one random one.
               ArrayList options = k_2.V(new String[]{question.getOptionA(), question.getOptionB(), question.getOptionC(), question.getOptionD()});
               // remove(Object) drops only the first match. If the answer matches no option, four
               // stay in the list and three get blanked.
               options.remove(question.getAnswer());
               Collections.shuffle(j_2.s0(options));
               // Example: answer B among A, B, C and D. Removing B leaves three, dropping the
               // first leaves two, and blanking those keeps B plus one wrong option.
               options.remove(0);

               for (String option : (ArrayList<String>) options) {
                  // Options are compared by text, so a wrong option repeated in several slots is
                  // blanked in every slot.
                  boolean isOptionA = h_2.a(option, question.getOptionA());
                  String optionD = "";
                  question.setOptionA(isOptionA ? "" : question.getOptionA());
                  question.setOptionB(h_2.a(option, question.getOptionB()) ? "" : question.getOptionB());
                  question.setOptionC(h_2.a(option, question.getOptionC()) ? "" : question.getOptionC());
                  if (!h_2.a(option, question.getOptionD())) {
                     optionD = question.getOptionD();
                  }

                  question.setOptionD(optionD);
               }
            } else {
               question = null;
            }

            questionData.j(question);
            return null;
         }
      }
   }
}
