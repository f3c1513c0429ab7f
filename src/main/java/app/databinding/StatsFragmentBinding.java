/*
 * Shows the player's stats on the home screen from the view model's user LiveData: score, correct
 * and wrong counts as formatted resource strings and the level as plain text. The user LiveData is
 * registered in slot 0, so each change returns through onFieldChange, sets bit 1 and lets
 * executeBindings re-read the user and rewrite all four texts. invalidateAll sets bit 4 to force
 * the first fill.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.User;
import app.quiz.stage.HomeViewModel;

public final class StatsFragmentBinding extends StatsLayoutBinding {

    public static final SparseIntArray viewIndexMap;

    /**
     * Bits: 1 means the user LiveData changed and 4 a full invalidate; executeBindings tests mask
     * 7, which also takes bit 2.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131296499, 5);
        viewIndexMap.put(2131296500, 6);
        viewIndexMap.put(2131296347, 7);
        viewIndexMap.put(2131296534, 8);
        viewIndexMap.put(2131296368, 9);
        viewIndexMap.put(2131296365, 10);
        viewIndexMap.put(2131296530, 11);
        viewIndexMap.put(2131296369, 12);
        viewIndexMap.put(2131296531, 13);
        viewIndexMap.put(2131296366, 14);
        viewIndexMap.put(2131296532, 15);
        viewIndexMap.put(2131296364, 16);
    }

    @Override
    public final void executeBindings(){
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel homeViewModel = this.viewModel;
        long userFlags = flags & 7;
        String correctString = null;
        String scoreString = null;
        String wrongString = null;
        String level = null;
        if (userFlags != 0) {
            LiveData liveData;
            if (homeViewModel != null) {
                liveData = homeViewModel.user;
            } else {
                liveData = null;
            }
            // Registering in slot 0 ties later user changes to field id 0 in onFieldChange.
            updateLiveDataRegistration(0, liveData);
            User user = liveData != null ? (User) liveData.getValue() : null;
            int score = 0;
            int correctAnswer = 0;
            int wrongAnswer = 0;
            // A null user or a missing view model leaves the counts at 0 and the level null, so
            // the level text is cleared and the other three show their formats filled with 0.
            if (user != null) {
                score = user.getScore();
                correctAnswer = user.getCorrectAnswer();
                level = user.getLevel();
                wrongAnswer = user.getWrongAnswer();
            }
            // Each format takes one Integer argument; a score of 120 fills the home_score string
            // with 120.
            scoreString = scoreText.getResources().getString(R.string.home_score, Integer.valueOf(score));
            correctString = correctText.getResources().getString(R.string.home_correct, Integer.valueOf(correctAnswer));
            wrongString = wrongText.getResources().getString(R.string.home_wrong, Integer.valueOf(wrongAnswer));
        }
        // Same mask as above, so the texts are written only in the pass that just computed them.
        if (userFlags != 0) {
            TextViewBindingAdapter.setText(this.correctText, correctString);
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
            TextViewBindingAdapter.setText(this.wrongText, wrongString);
            TextViewBindingAdapter.setText(this.levelText, level);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int changeId, Object object){
        switch(fieldId){
            // Only field 0, the user LiveData, is observed.
            case 0: return onViewModelUserLiveData((LiveData) object, changeId);
            default: return false;
        }
    }

    private boolean onViewModelUserLiveData(LiveData liveData, int changeId){
        switch(changeId){
            case 0: {
                synchronized(this){
                    // Bit 1 lies in mask 7, so the next executeBindings re-reads the user.
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }


    public StatsFragmentBinding(Object component, View root, FrameLayout container,
            Button btnExit, Button btnLearn, Button btnRandomGame,
            Button btnStartGame, Button btnTask, ImageView homeIconCorrect,
            ImageView homeIconScore, ImageView homeIconWrong, TextView correctText,
            TextView scoreText, TextView levelText, TextView wrongText) {
        // levelText and wrongText come in one order and go up in the other, so each base field
        // still receives the view of the same name.
        super(component, root, container, btnExit, btnLearn, btnRandomGame,
                btnStartGame, btnTask, homeIconCorrect, homeIconScore, homeIconWrong,
                correctText, scoreText, wrongText, levelText);
    }
}
