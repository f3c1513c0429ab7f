package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import binding.BindingMapper;
import dev.ayoub.quizgame.data.local.model.GameResult;

/**
 * Abstract holder for the result screen's views. All view fields are final. result stays mutable,
 * so each binding pass reads its current value.
 */
public abstract class ResultLayoutBinding extends BindingMapper {

    public GameResult result;
    public final AppCompatButton actionButton;
    public final Button secondaryButton;
    public final ImageView resultIcon;
    public final TextView correctText;
    public final TextView totalText;
    public final TextView wrongText;
    public final TextView correctCountText;
    public final TextView timeText;
    public final TextView stageText;
    public final TextView scoreText;
    public final View panelOne;
    public final View panelTwo;
    public final View panelThree;
    public final View panelFour;

    public ResultLayoutBinding(Object component, View root, AppCompatButton actionButton, 
                               Button secondaryButton, ImageView resultIcon, TextView correctText, 
                               TextView totalText, TextView wrongText, TextView correctCountText, 
                               TextView timeText, TextView stageText, TextView scoreText, 
                               View panelOne, View panelTwo, View panelThree, View panelFour){
        // 0 observed fields is consistent with the subclass's onFieldChange, which always returns
        // false.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.resultIcon = resultIcon;
        this.correctText = correctText;
        this.totalText = totalText;
        this.wrongText = wrongText;
        this.correctCountText = correctCountText;
        this.timeText = timeText;
        this.stageText = stageText;
        this.scoreText = scoreText;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
    }

}
