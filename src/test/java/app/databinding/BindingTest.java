/*
 * Robolectric checks that each data-binding layout yields its generated binding class and that
 * bound values reach the views. Every test inflates from one resumed AppCompatActivity. The
 * game-screen tests add a QuizViewModel over a fresh in-memory Room database and push values into
 * its LiveData. They then flush the main looper before reading text, enabled state or the centre
 * pixel of a background. Bindings apply their changes later, so every check follows
 * executePendingBindings or idle, never a setter alone.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.db.query.QuizDao;
import app.quiz.game.QuizRepository;
import app.quiz.game.QuizViewModel;
import base.SoundPlayer;
import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.db.MyDataBase;
import dev.ayoub.quizgame.data.local.model.Questions;
import dev.ayoub.quizgame.data.local.model.UserHelpTools;
import dev.ayoub.quizgame.data.local.model.UserInput;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Built and driven to resumed once per test instance, so each test method gets its own
     * activity, used as inflater, context and lifecycle owner.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Inflates with no parent and without attaching. T comes from the assignment, so a layout
     * whose binding has another type fails with ClassCastException where the result is stored.
     */
    private <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(activity.getLayoutInflater(), layoutId, null, false);
    }

    /**
     * The background must be a BitmapDrawable, or the cast throws. For a 100 by 40 bitmap this
     * reads pixel (50, 20), an ARGB int compared with the 0xFF colour constants.
     */
    private static int colorOf(View view) {
        Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Runs every task already queued on the paused main looper, which is where LiveData observers
     * and rebinds land.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        // Each row pairs a layout with the binding class its inflation must produce, as the names
        // stand. The loop also checks that the root view is tagged with that same binding object.
        Object[][] layouts = {
            {R.layout.dialog_exit_game, TimerLabelBinding.class}, {R.layout.dialog_help, QuestionTextBinding.class},
            {R.layout.dialog_level_locked, ScoreLabelBinding.class}, {R.layout.dialog_rate_app, RatingCardBinding.class},
            {R.layout.dialog_time_end, ImageCardBinding.class}, {R.layout.fragment_category, QuizScreenBinding.class},
            {R.layout.fragment_game, GameScreenBinding.class}, {R.layout.fragment_home, StatsFragmentBinding.class},
            {R.layout.fragment_how_play, ToolbarScreenBinding.class}, {R.layout.fragment_level_stage, ListScreenBinding.class},
            {R.layout.fragment_result, ResultFragmentBinding.class}, {R.layout.fragment_splash, ImageScreenBinding.class},
            {R.layout.fragment_task, ToolbarButtonsBinding.class}, {R.layout.item_category, CategoryItemBindingImpl.class},
            {R.layout.item_current_question, BackgroundBindingImpl.class}, {R.layout.item_stage, StageItemBindingImpl.class},
            {R.layout.toolbar, StageHeaderBinding.class}};
        for (Object[] layout : layouts) {
            ViewDataBinding binding = inflate((Integer) layout[0]);
            assertEquals(layout[1], binding.getClass());
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        ToolbarScreenBinding howToPlay = inflate(R.layout.fragment_how_play);
        howToPlay.executePendingBindings();
        assertEquals("طريقة اللعب", howToPlay.toolbar.titleText.getText().toString());
        for (String label : new String[] {"مضاعفة الفرصة", "تخطي السؤال", "50 / 50", "مساعدة الجمهور"}) {
            assertTrue(label, howToPlay.howTextHelp.getText().toString().contains(label));
        }
    }

    @Test
    public void toolbarShowsTitleAndHidesAMissingScore() {
        StageHeaderBinding toolbar = inflate(R.layout.toolbar);
        toolbar.setTitle("المرحلة 3");
        // A null score hides the score view rather than showing empty text. The second pass
        // changes title and score together, so it checks the pair, not either one alone.
        toolbar.setScore(null);
        toolbar.executePendingBindings();
        assertEquals("المرحلة 3", toolbar.titleText.getText().toString());
        assertEquals(View.VISIBLE, toolbar.subtitleText.getVisibility());
        assertEquals(View.GONE, toolbar.scoreText.getVisibility());
        toolbar.setTitle("الفئات");
        toolbar.setScore(40);
        toolbar.executePendingBindings();
        assertEquals(View.GONE, toolbar.subtitleText.getVisibility());
        assertEquals("40", toolbar.scoreText.getText().toString());
    }

    /** The game screen bound to a fresh view model, showing a question whose answer is option B. */
    private GameScreenBinding gameScreen() {
        // A new in-memory database per call, so no answers or scores carry over between tests.
        MyDataBase db = Room.inMemoryDatabaseBuilder(activity, MyDataBase.class).build();
        QuizViewModel model = new QuizViewModel(new QuizRepository(new QuizDao(db.getQuestionDao())), new SoundPlayer(activity));
        GameScreenBinding binding = inflate(R.layout.fragment_game);
        activity.setContentView(binding.getRoot());
        binding.viewModel = model;
        // Without a lifecycle owner, LiveData-backed expressions are not observed and the views
        // would stay empty after setValue.
        binding.setLifecycleOwner(activity);
        // The answer text equals the second option, which is why the tests expect option B to take
        // the correct-answer marks.
        model.mutableCurrentQuestion.setValue(new Questions(1, "ما عاصمة مصر؟", "دبي", "القاهرة", "عمان", "تونس", "القاهرة", 1));
        idle();
        return binding;
    }

    @Test
    public void liveDataChangesReachTheGameScreen() {
        GameScreenBinding binding = gameScreen();
        QuizViewModel model = binding.viewModel;
        // Each LiveData is written directly. answerStates needs a cast, since it is exposed as
        // plain LiveData, and each of its entries sets one strip cell's colour.
        model.mutableTimeLimit.setValue(30);
        model.decrementCounter();
        ((MutableLiveData<ArrayList<Integer>>) model.answerStates).setValue(new ArrayList<>(Arrays.asList(1, 2, 0)));
        model.mutableHelpTools.setValue(new UserHelpTools(true, false, true, true, false));
        idle();
        assertEquals("ما عاصمة مصر؟", binding.questionText.getText().toString());
        assertEquals("القاهرة", binding.optionBText.getText().toString());
        assertEquals("30", binding.gameTimeText.getText().toString());
        assertEquals(30, binding.timeSeekBar.getProgress());
        assertEquals("-2", binding.scoreValueText.getText().toString());
        assertEquals("1 / 3", binding.progressText.getText().toString());
        // A RecyclerView has no children until it is measured and laid out. 1000 by 100 pixels
        // leaves room for all three cells, so states 1, 2 and 0 map to the three colours below.
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1000, 100);
        assertEquals(0xFF2E7D32, colorOf(binding.recyclerView.getChildAt(0)));
        assertEquals(0xFFC62828, colorOf(binding.recyclerView.getChildAt(1)));
        assertEquals(0xFFECEFF1, colorOf(binding.recyclerView.getChildAt(2)));
        assertTrue(binding.helpDoubleChance.isEnabled());
        assertFalse(binding.helpFiftyFifty.isEnabled());
        assertEquals(0xFF9E9E9E, colorOf(binding.helpFiftyFifty));
    }

    @Test
    public void answerMarksShowRightAndWrongOnceTheAnswerIsShown() {
        GameScreenBinding binding = gameScreen();
        // Before any input, the answer option shows the neutral colour, so the marks come only
        // from UserInput.
        assertEquals(0xFFECEFF1, colorOf(binding.optionBContainer));
        binding.viewModel.mutableUserInput.setValue(new UserInput("القاهرة", "عمان", true, false));
        idle();
        assertEquals(0xFF2E7D32, colorOf(binding.optionBContainer));
        assertEquals(0xFFC62828, colorOf(binding.optionCContainer));
        assertEquals(0xFFECEFF1, colorOf(binding.optionAContainer));
        // When the second value equals the answer, option C drops back to neutral: the wrong mark
        // goes only on a pick that differs.
        binding.viewModel.mutableUserInput.setValue(new UserInput("القاهرة", "القاهرة", true, false));
        idle();
        assertEquals(0xFF2E7D32, colorOf(binding.optionBContainer));
        assertEquals(0xFFECEFF1, colorOf(binding.optionCContainer));
    }

    @Test
    public void aHelpToolRunsOnlyAfterItsDialogsConfirm() {
        GameScreenBinding binding = gameScreen();
        binding.helpAudience.performClick();
        idle();
        // The click alone leaves the tool available. It is spent only after the confirm button of
        // the dialog it opens.
        assertTrue(binding.viewModel.helpTools.getValue().getAudienceHelp());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(binding.viewModel.helpTools.getValue().getAudienceHelp());
        assertFalse(binding.helpAudience.isEnabled());
        // Audience bars follow the options, and the answer sits on option B, so its bar holds the
        // 65.
        assertEquals(65, binding.audienceTwoBar.getProgress());
    }
}
