package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.BindingMapper;
import app.quiz.stage.HomeViewModel;

/**
 * Abstract holder for the stats screen's views. Every view field is final and set once in the
 * constructor. viewModel stays public and mutable, so the subclass reads its current value on each
 * binding pass.
 */
public abstract class StatsLayoutBinding extends BindingMapper {

    public HomeViewModel viewModel;
    public final FrameLayout container;
    public final Button firstButton;
    public final ImageView firstIcon;
    public final TextView correctText;
    public final Button secondButton;
    public final ImageView secondIcon;
    public final TextView scoreText;
    public final Button thirdButton;
    public final ImageView thirdIcon;
    public final TextView wrongText;
    public final TextView levelText;
    public final Button fourthButton;
    public final Button fifthButton;

    public StatsLayoutBinding(Object _bindingComponent, View _root, FrameLayout container, 
                              Button firstButton, Button secondButton, Button thirdButton, 
                              Button fourthButton, Button fifthButton, ImageView firstIcon, 
                              ImageView secondIcon, ImageView thirdIcon, TextView correctText,
                              TextView scoreText, TextView wrongText, TextView levelText){
        // The 1 goes to the base class. The subclass's onFieldChange routes only field id 0, the
        // user holder.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.correctText = correctText;
        this.scoreText = scoreText;
        this.wrongText = wrongText;
        this.levelText = levelText;
    }

}
