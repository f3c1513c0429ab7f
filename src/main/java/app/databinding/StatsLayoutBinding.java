/*
 * Abstract base for the home screen that holds the HomeViewModel whose user data the concrete
 * binding shows, plus the container, action buttons, stat icons and stat texts. Every view is
 * final and set once in the constructor, and only viewModel can change afterwards.
 * StatsFragmentBinding reads it on each rebind, so setting it should be followed by a rebind
 * request.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.BindingMapper;
import app.quiz.stage.HomeViewModel;

public abstract class StatsLayoutBinding extends BindingMapper {

    /**
     * May be null; the subclass then shows zero stats and clears the level text.
     */
    public HomeViewModel viewModel;
    public final FrameLayout container;
    public final Button btnExit;
    public final ImageView homeIconCorrect;
    public final TextView correctText;
    public final Button btnLearn;
    public final ImageView homeIconScore;
    public final TextView scoreText;
    public final Button btnRandomGame;
    public final ImageView homeIconWrong;
    public final TextView wrongText;
    public final TextView levelText;
    public final Button btnStartGame;
    public final Button btnTask;

    public StatsLayoutBinding(Object _bindingComponent, View _root, FrameLayout container, 
                              Button btnExit, Button btnLearn, Button btnRandomGame, 
                              Button btnStartGame, Button btnTask, ImageView homeIconCorrect, 
                              ImageView homeIconScore, ImageView homeIconWrong, TextView correctText,
                              TextView scoreText, TextView wrongText, TextView levelText){
        // The 1 passed up equals the single field id, 0, that the subclass observes.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.btnExit = btnExit;
        this.btnLearn = btnLearn;
        this.btnRandomGame = btnRandomGame;
        this.btnStartGame = btnStartGame;
        this.btnTask = btnTask;
        this.homeIconCorrect = homeIconCorrect;
        this.homeIconScore = homeIconScore;
        this.homeIconWrong = homeIconWrong;
        this.correctText = correctText;
        this.scoreText = scoreText;
        this.wrongText = wrongText;
        this.levelText = levelText;
    }

}
