/*
 * Fills the game result screen from a GameResult: counts and score as text, the action button as
 * retry or next stage, and a click listener on the back icon. invalidateAll sets bit 2 and
 * requests a rebind; executeBindings takes and clears the flags, then updates views only when bit
 * 1 or 2 is set, reading a null result as all zeros. No fields are observed, so new data shows
 * only after another rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.GameResult;
import app.quiz.stage.ViewClickListener;

public final class ResultFragmentBinding extends ResultLayoutBinding {

    public static final SparseIntArray viewIndexMap;

    /**
     * Guarded by the instance lock; invalidateAll sets 2, and executeBindings tests masks 3 and 2.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131296909, 8);
        viewIndexMap.put(2131296910, 9);
        viewIndexMap.put(2131296897, 10);
        viewIndexMap.put(2131296898, 11);
        viewIndexMap.put(2131296509, 12);
        viewIndexMap.put(2131296523, 13);
        viewIndexMap.put(2131296528, 14);
        viewIndexMap.put(2131296529, 15);
        viewIndexMap.put(2131296526, 16);
        viewIndexMap.put(2131296527, 17);
        viewIndexMap.put(2131296536, 18);
        viewIndexMap.put(2131296814, 19);
        viewIndexMap.put(2131296816, 20);
        viewIndexMap.put(2131296820, 21);
        viewIndexMap.put(2131296818, 22);
        viewIndexMap.put(2131296829, 23);
        viewIndexMap.put(2131296830, 24);
        viewIndexMap.put(2131296831, 25);
    }

    @Override
    public final void executeBindings(){
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameResult gameResult = (this.result);
        // Mask 3 takes bit 1 or the full-invalidate bit 2.
        long resultFlags = flags & 3;
        int correctAnswers;
        String wrongString;
        String scoreString;
        String correctString;
        int visibility;
        String totalString;
        if (resultFlags != 0) {
            int wrongAnswers;
            int userScore;
            int currentStage;
            // A null result leaves every count at 0, so the texts read "0" and the stage check
            // below hides the action button.
            if (gameResult != null) {
                wrongAnswers = gameResult.getWrongAnswers();
                userScore = gameResult.getUserScore();
                currentStage = gameResult.getCurrentStage();
                correctAnswers = gameResult.getCorrectAnswers();
            } else {
                correctAnswers = 0;
                wrongAnswers = 0;
                userScore = 0;
                currentStage = 0;
            }
            wrongString = String.valueOf(wrongAnswers);
            scoreString = String.valueOf(userScore);
            boolean noStage = currentStage == 0;
            correctString = String.valueOf(correctAnswers);
            // Example: 4 correct and 6 wrong give a total text of "10".
            int total = wrongAnswers + correctAnswers;
            if (resultFlags != 0) {
                flags |= noStage ? 8L : 4L;
            }
            // the action button is gone while the current stage is 0
            visibility = noStage ? View.GONE : View.VISIBLE;
            totalString = String.valueOf(total);
        } else {
            wrongString = null;
            totalString = null;
            scoreString = null;
            correctString = null;
            correctAnswers = 0;
            visibility = 0;
        }
        if ((flags & 3L) != 0) {
            this.actionButton.setVisibility(visibility);
            AppCompatButton button = this.actionButton;
            int background;
            // Fewer than 5 correct answers offers a retry of the stage, 5 or more the next stage;
            // with 4 correct the button gets the retry text, icon and background.
            if (correctAnswers < 5) {
                button.setText(R.string.retry_stage);
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.result_retry_icon, 0);
                background = R.drawable.result_retry_background;
            } else {
                button.setText(R.string.next_stage);
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.result_next_icon, 0);
                background = R.drawable.result_next_background;
            }
            button.setBackgroundResource(background);
            TextViewBindingAdapter.setText(this.correctText, correctString);
            TextViewBindingAdapter.setText(this.totalText, totalString);
            TextViewBindingAdapter.setText(this.wrongText, wrongString);
            // The correct count is shown in two views.
            TextViewBindingAdapter.setText(this.correctCountText, correctString);
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
        }
        // Only a full invalidate (bit 2) installs the back icon's listener, and each install
        // replaces the previous one with a new ViewClickListener.
        if ((flags & 2L) != 0) {
            View icon = this.backIcon;
            icon.setOnClickListener(new ViewClickListener(icon, 2));
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this){
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll(){
        synchronized(this){
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int changeId, Object object){
        // No fields are observed, so no change is ever taken.
        return false;
    }

    public ResultFragmentBinding(Object component, View root, AppCompatButton actionButton,
            Button btnHome, ImageView backIcon, TextView correctText,
            TextView totalText, TextView wrongText, TextView correctCountText,
            TextView resultLeaderboard, TextView resultShare, TextView scoreText, View resultPanelCorrect,
            View resultPanelTotal, View resultPanelWrong, View resultPanelScore) {
        super(component, root, actionButton, btnHome, backIcon, correctText,
                totalText, wrongText, correctCountText, resultLeaderboard, resultShare, scoreText,
                resultPanelCorrect, resultPanelTotal, resultPanelWrong, resultPanelScore);
    }
}
