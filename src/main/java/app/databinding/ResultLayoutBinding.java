/*
 * Abstract base for the result screen that holds the GameResult to show and the fixed set of
 * buttons, icons, text views and panels the concrete binding writes to. Every view is final and
 * set once in the constructor, and only result can change afterwards. ResultFragmentBinding reads
 * result each time it rebinds, so a new value shows only after a rebind is requested.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import binding.BindingMapper;
import dev.ayoub.quizgame.data.local.model.GameResult;

public abstract class ResultLayoutBinding extends BindingMapper {

    /**
     * Read by ResultFragmentBinding.executeBindings; null there shows every count as 0 and hides
     * the action button.
     */
    public GameResult result;
    public final AppCompatButton actionButton;
    public final Button btnHome;
    public final ImageView backIcon;
    public final TextView correctText;
    public final TextView totalText;
    public final TextView wrongText;
    public final TextView correctCountText;
    public final TextView resultLeaderboard;
    public final TextView resultShare;
    public final TextView scoreText;
    public final View resultPanelCorrect;
    public final View resultPanelTotal;
    public final View resultPanelWrong;
    public final View resultPanelScore;

    public ResultLayoutBinding(Object component, View root, AppCompatButton actionButton, 
                               Button btnHome, ImageView backIcon, TextView correctText, 
                               TextView totalText, TextView wrongText, TextView correctCountText, 
                               TextView resultLeaderboard, TextView resultShare, TextView scoreText, 
                               View resultPanelCorrect, View resultPanelTotal, View resultPanelWrong, View resultPanelScore){
        // The 0 passed up matches a subclass whose onFieldChange takes no fields.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.btnHome = btnHome;
        this.backIcon = backIcon;
        this.correctText = correctText;
        this.totalText = totalText;
        this.wrongText = wrongText;
        this.correctCountText = correctCountText;
        this.resultLeaderboard = resultLeaderboard;
        this.resultShare = resultShare;
        this.scoreText = scoreText;
        this.resultPanelCorrect = resultPanelCorrect;
        this.resultPanelTotal = resultPanelTotal;
        this.resultPanelWrong = resultPanelWrong;
        this.resultPanelScore = resultPanelScore;
    }

}
