/*
 * Keeps the quiz screen in step with a QuizViewModel. executeBindings reads eight of the view
 * model's LiveData values and registers each under a local id; when one changes, onFieldChange
 * maps that id to a dirty bit, and the next pass clears the bits and rewrites only the view groups
 * those bits guard. Taps on the back icon, the four answer texts and the audience button reach
 * onClick with a listener id and call the view model, while the four help tools act through
 * reusable QuizActionTask objects. The constructor tags the root and builds the listeners before
 * invalidateAll schedules the first full pass.
 */
package app.databinding;

import androidx.recyclerview.widget.ListAdapter;

import adapter.AnswersAdapter;
import adapter.AnswersDiffCallback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.game.QuizViewModel;

import binding.BindingAdapters;

import callback.ClickHandler;
import callback.ClickListener;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Audience;
import dev.ayoub.quizgame.data.local.model.Questions;
import dev.ayoub.quizgame.data.local.model.UserHelpTools;
import dev.ayoub.quizgame.data.local.model.UserInput;

import java.util.List;
import java.util.Objects;

/**
 * Binds the quiz screen views to QuizViewModel LiveData. Each observed LiveData has one local id
 * and one dirty bit, and executeBindings refreshes only the view groups whose bits are set.
 */
public final class GameScreenBinding extends ResultScreenBinding implements ClickHandler {
    /**
     * Id 6; the full pass attaches it to helpAudience, so taps there reach useAudienceHelp through
     * onClick.
     */
    public final ClickListener audienceHelpListener;
    /**
     * This field and the other three action fields start null and are filled by the first
     * executeBindings pass whose flags meet 0x300 while a view model is set. The kinds passed are
     * 2 for audience, 1 for double chance, 3 for fifty-fifty and 0 for skip.
     */
    public QuizActionTask audienceAction;
    /**
     * Only bars two to four are fields of this class; audienceOneBar is inherited, and all four
     * receive progress only under mask 0x320.
     */
    public final ProgressBar audienceFourBar;
    public final ProgressBar audienceThreeBar;
    public final ProgressBar audienceTwoBar;
    /**
     * The D dot is stored here while the A to C dots are inherited; bindOptionState refreshes all
     * four together.
     */
    public final TextView optionDDot;
    /**
     * The four answer listeners are final and built once in the constructor with ids 2 to 5; the
     * full pass attaches each to the answer text of the same letter.
     */
    public final ClickListener optionDListener;
    public final ClickListener optionCListener;
    public final ClickListener optionBListener;
    public final ClickListener optionAListener;
    public QuizActionTask doubleChanceAction;
    public final ClickListener pauseListener;
    /**
     * Receives the question text only under mask 0x308, so an input-only change never rewrites it.
     */
    public final TextView questionText;
    public QuizActionTask fiftyFiftyAction;
    // One bit per observed LiveData (0x1..0x80); 0x200 requests a full rebind.
    public long dirtyFlags;
    public QuizActionTask skipQuestionAction;
    /**
     * Its progress is the time-limit value itself, with no scaling; a limit of 0 or a missing one
     * sets it to 0.
     */
    public final SeekBar timeSeekBar;

    /**
     * Maps layout resource ids to bindings slots 37 to 45 for the views that mapBindings collects by id. All
     * other views take the slots mapBindings assigns by itself.
     */
    public static final SparseIntArray viewIndexByResId;

    static {
        // Built once when the class loads and shared by every instance, since it depends only on
        // the layout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexByResId = sparseIntArray;

        // Each pair gives mapBindings a layout id and the slot of the bindings array where the
        // view with that id is placed.
        sparseIntArray.put(2131296501, 37);
        sparseIntArray.put(2131296537, 38);
        sparseIntArray.put(2131296539, 39);
        sparseIntArray.put(2131296903, 40);
        sparseIntArray.put(2131296896, 41);
        sparseIntArray.put(2131296804, 42);
        sparseIntArray.put(2131296803, 43);
        sparseIntArray.put(2131296805, 44);
        sparseIntArray.put(2131296806, 45);
    }

    public GameScreenBinding(View root) {
        // 46 is this layout's slot count; mapBindings fills the whole array in one walk of the
        // view tree, and the private constructor below only reads from it.
        this(root, mapBindings(root, 46, null, GameScreenBinding.viewIndexByResId));
    }

    /**
     * The slots of bindings follow the view order that mapBindings produces for 46 views. Slots 37 to 45 come
     * from viewIndexByResId. Some of those (37 to 39 and 42 to 45) are only cast into locals here
     * and are not kept on this class. Changing the layout means rechecking every index.
     */
    private GameScreenBinding(View root, Object[] bindings) {
        // Apart from the slots noted above, slots 40 and 41 are the only id-mapped views passed up
        // to the superclass. The argument order alone decides which inherited field each slot
        // becomes, so swapping two arguments of the same type still compiles but binds the wrong
        // view.
        super(null, root, (View) bindings[9], (View) bindings[15], (View) bindings[12],
                (View) bindings[18], (Group) bindings[36], (Group) bindings[35],
                (Group) bindings[34], (ImageView) bindings[1], (ProgressBar) bindings[10],
                (RecyclerView) bindings[8], (Group) bindings[33], (TextView) bindings[20],
                (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[14],
                (TextView) bindings[32], (TextView) bindings[29], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[21], (TextView) bindings[22],
                (TextView) bindings[24], (TextView) bindings[30], (TextView) bindings[31],
                (TextView) bindings[4], (TextView) bindings[3], (View) bindings[41], (View) bindings[40],
                (View) bindings[25], (View) bindings[27], (View) bindings[28], (View) bindings[26]);
        final Guideline guide = (Guideline) bindings[37];
        final ImageView clockIcon = (ImageView) bindings[38];
        final ImageView clockEndIcon = (ImageView) bindings[39];
        final TextView scoreLabel = (TextView) bindings[43];
        final TextView timeLabel = (TextView) bindings[42];
        final TextView questionLabel = (TextView) bindings[44];
        final TextView progressLabel = (TextView) bindings[45];
        // Views with binding expressions carry a layout tag that mapBindings used to find them; it
        // is cleared once the view is mapped.
        this.optionAContainer.setTag(null);
        this.optionCContainer.setTag(null);
        this.optionBContainer.setTag(null);
        this.optionDContainer.setTag(null);
        this.timeBarGroup.setTag(null);
        this.timeTextGroup.setTag(null);
        this.clockGroup.setTag(null);
        this.backIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Fields declared in this class are assigned from their slots here, each just before its
        // tag is cleared.
        this.audienceTwoBar = (ProgressBar) bindings[13];
        this.audienceTwoBar.setTag(null);
        this.audienceThreeBar = (ProgressBar) bindings[16];
        this.audienceThreeBar.setTag(null);
        this.audienceFourBar = (ProgressBar) bindings[19];
        this.audienceFourBar.setTag(null);
        this.optionDDot = (TextView) bindings[23];
        this.optionDDot.setTag(null);
        this.questionText = (TextView) bindings[6];
        this.questionText.setTag(null);
        this.timeSeekBar = (SeekBar) bindings[7];
        this.timeSeekBar.setTag(null);
        // From here on the views are inherited fields that the superclass constructor already set
        // from the slots passed up above.
        this.audienceOneBar.setTag(null);
        this.recyclerView.setTag(null);
        this.clockEndGroup.setTag(null);
        this.optionDText.setTag(null);
        this.optionAText.setTag(null);
        this.optionCText.setTag(null);
        this.optionBText.setTag(null);
        this.helpAudienceText.setTag(null);
        this.helpDoubleChanceText.setTag(null);
        this.progressText.setTag(null);
        this.scoreValueText.setTag(null);
        this.optionADot.setTag(null);
        this.optionBDot.setTag(null);
        this.optionCDot.setTag(null);
        this.helpSkipText.setTag(null);
        this.helpFiftyFiftyText.setTag(null);
        this.questionNumberText.setTag(null);
        this.gameTimeText.setTag(null);
        this.helpSkip.setTag(null);
        this.helpDoubleChance.setTag(null);
        this.helpFiftyFifty.setTag(null);
        this.helpAudience.setTag(null);
        // setRootTag(root) runs before the listeners are created and before invalidateAll asks for the first bind.
        // That way executeBindings never sees a null listener in the 0x200 block.
        setRootTag(root);
        // The ids 1 to 6 passed here are the values switched on in onClick. Ids 2 to 5 submit
        // options A to D, 1 pauses the timer and 6 uses audience help.
        this.pauseListener = new ClickListener(this, 1);
        this.optionAListener = new ClickListener(this, 2);
        this.optionBListener = new ClickListener(this, 3);
        this.optionCListener = new ClickListener(this, 4);
        this.optionDListener = new ClickListener(this, 5);
        this.audienceHelpListener = new ClickListener(this, 6);
        // This value is replaced right away by invalidateAll, which sets only 0x200.
        this.dirtyFlags = -1;
        // invalidateAll marks 0x200 and asks for a rebind, so the first executeBindings pass is a
        // full one: it reads every LiveData, attaches the listeners and starts the entry
        // animations.
        invalidateAll();
    }

    /**
     * Sets 0x40, the bit that executeBindings uses for the question-number string and the progress text.
     */
    public final boolean onAnswersChanged(final int fieldId) {
        // A LiveData change reaches the binding with fieldId 0, so the observed values pass this
        // check; any other id returns false, no rebind is requested for it and dirtyFlags keeps
        // its bits.
        if (fieldId != 0) {
            return false;
        }
        // The monitor is the binding itself; invalidateAll and hasPendingBindings take it too, so
        // every access to dirtyFlags is serialised.
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        return true;
    }

    public final boolean onAudienceChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x20 guards only the four audience bars: with this bit alone the next pass reads
            // the Audience value and writes the bars, touching nothing else.
            this.dirtyFlags |= 0x20;
        }
        return true;
    }

    /**
     * Each on*Changed handler marks one dirty bit only when fieldId is 0. Any other value returns false
     * without marking anything. Local id 4 (score) comes here through onScoreChanged, and id
     * 6 (questionNumber) through onAnswersChanged. Go by the bit, not the handler name.
     */
    public final boolean onQuestionChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 rereads input and question together, then rewrites the question text, the
            // four option texts and the four dots, but not the answer containers.
            this.dirtyFlags |= 0x8;
        }
        return true;
    }

    public final boolean onScoreChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x10 leads only to the score read and the score text; the score animation plays
            // only when the new text differs from the one shown.
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    public final boolean onTimeChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 refreshes the four timer groups, the seek bar and gameTimeText from one read
            // of timeLimitData.
            this.dirtyFlags |= 0x2;
        }
        return true;
    }

    public final boolean onUserHelpToolsChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 refreshes the badges, backgrounds and enabled states of the four tools;
            // their labels and actions wait for a 0x300 pass.
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    public final boolean onUserInputChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 refreshes the four answer containers and the four dots, while the question
            // and option texts keep what they show.
            this.dirtyFlags |= 0x4;
        }
        return true;
    }

    /**
     * Every case returns silently when the view model, the current-question LiveData or its value
     * is null, so a click before data arrives does nothing. An answer click submits the option
     * text itself, not the option letter.
     */
    @Override
    public void onClick(final int sourceId) {
        QuizViewModel quizViewModel;
        String option;
        // Any sourceId other than 1 to 6 falls to default and changes nothing.
        switch (sourceId) {
            case 1:
                quizViewModel = this.viewModel;
                if (quizViewModel != null) {
                    // This is the handler for listener id 1, the one attached to backIcon. It
                    // only pauses the timer.
                    quizViewModel.setTimerPaused(true);
                    break;
                } else {
                    return;
                }
            case 2:
                quizViewModel = this.viewModel;
                if (quizViewModel != null) {
                    // The question is read from the LiveData at tap time, not from the last bind,
                    // so a tap answers the question the view model holds now, even while a rebind
                    // is still pending.
                    final LiveData currentQuestion = quizViewModel.currentQuestion;
                    if (currentQuestion == null) {
                        return;
                    }
                    final Questions question = (Questions) currentQuestion.getValue();
                    if (question == null) {
                        return;
                    }
                    // Cases 2 to 5 share this shape and differ only in the getter used, so a
                    // change to answer handling has to be made in all four.
                    option = question.getOptionA();
                    quizViewModel.submitAnswer(option);
                    break;
                } else {
                    return;
                }
            case 3:
                quizViewModel = this.viewModel;
                if (quizViewModel != null) {
                    final LiveData currentQuestion = quizViewModel.currentQuestion;
                    if (currentQuestion == null) {
                        return;
                    }
                    final Questions question = (Questions) currentQuestion.getValue();
                    if (question == null) {
                        return;
                    }
                    option = question.getOptionB();
                    quizViewModel.submitAnswer(option);
                    break;
                } else {
                    return;
                }
            case 4:
                quizViewModel = this.viewModel;
                if (quizViewModel != null) {
                    final LiveData currentQuestion = quizViewModel.currentQuestion;
                    if (currentQuestion == null) {
                        return;
                    }
                    final Questions question = (Questions) currentQuestion.getValue();
                    if (question == null) {
                        return;
                    }
                    option = question.getOptionC();
                    quizViewModel.submitAnswer(option);
                    break;
                } else {
                    return;
                }
            case 5:
                quizViewModel = this.viewModel;
                if (quizViewModel != null) {
                    final LiveData currentQuestion = quizViewModel.currentQuestion;
                    if (currentQuestion == null) {
                        return;
                    }
                    final Questions question = (Questions) currentQuestion.getValue();
                    if (question == null) {
                        return;
                    }
                    option = question.getOptionD();
                    quizViewModel.submitAnswer(option);
                    break;
                } else {
                    return;
                }
            case 6:
                quizViewModel = this.viewModel;
                if (quizViewModel != null) {
                    // Audience help needs no current question; only the view model is checked
                    // before the call.
                    quizViewModel.useAudienceHelp();
                    break;
                } else {
                    return;
                }
            default:
                break;
        }
    }

    /**
     * Makes all of the screen's view writes in two stages: first, for each dirty group, it reads
     * the values that group needs into locals and registers the LiveData it read; then it writes
     * views, each setter block guarded by the same mask as its read, so a group not being
     * refreshed never has its views overwritten with defaults. For example, flags of 0x10 alone
     * read only score and then touch only scoreValueText.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the same lock that the change handlers use. A
            // change that arrives while this pass is still running sets its bit again and is kept
            // for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read into a local once, so every group in this pass uses the same view model.
        QuizViewModel viewModel = this.viewModel;
        String questionNumberString = null;
        boolean doubleChance;
        boolean skipQuestion;
        String timeString;
        String progressString;
        Drawable skipQuestionBackground;
        Drawable audienceHelpBackground;
        boolean fiftyFifty;
        Drawable audienceHelpDrawable;
        int time;
        Drawable fiftyFiftyDrawable;
        QuizActionTask fiftyFiftyAction;
        QuizActionTask skipQuestionAction;
        Drawable doubleChanceDrawable;
        Drawable fiftyFiftyBackground;
        Drawable doubleChanceBackground;
        Drawable skipQuestionDrawable;
        String optionB;
        String optionC;
        String optionDString;
        UserInput userInput;
        String optionA;
        QuizActionTask audienceAction;
        QuizActionTask doubleChanceAction;
        int audienceOne;
        int audienceTwo;
        int audienceThree;
        int audienceFour;
        String optionAString;
        boolean audienceHelp;
        String optionBString;
        String optionD;
        String questionString;
        String optionCString;
        List answers;
        String scoreString;
        // Every later mask keeps 0x300 set, so a full rebind (0x200) or bit 0x100 refreshes every
        // group. If none of the low ten bits is set, all values fall back to null, false or 0, and
        // no setter block below runs.
        if ((flags & 0x3FFL) != 0L) {
            // For example, a full pass (0x200) or a help-tools change (0x1) enters this group,
            // while flags of 0x4 alone give 0 here and leave the help locals null and false.
            long helpToolsFlags = flags & 0x301L;
            if (helpToolsFlags != 0L) {
                LiveData helpToolsData;
                if (viewModel != null) {
                    helpToolsData = viewModel.helpTools;
                } else {
                    helpToolsData = null;
                }
                // updateLiveDataRegistration registers this LiveData under local id 0 each time the group is refreshed, so
                // a replaced LiveData on the view model is observed from then on. Passing null is
                // allowed when there is no view model.
                updateLiveDataRegistration(0, helpToolsData);

                UserHelpTools userHelpTools;
                if (helpToolsData != null) {
                    userHelpTools = (UserHelpTools) helpToolsData.getValue();
                } else {
                    userHelpTools = null;
                }
                // Without a view model or a help-tools value, all four tools count as unavailable.
                // Their views then get the disabled drawables and are set disabled below.
                if (userHelpTools != null) {
                    // For example, fiftyFifty true with the other three false gives one tool with
                    // its own background and three tools on help_used, and those three are set
                    // disabled further down.
                    fiftyFifty = userHelpTools.getFiftyFifty();
                    doubleChance = userHelpTools.getDoubleChance();
                    skipQuestion = userHelpTools.getSkipQuestion();
                    audienceHelp = userHelpTools.getAudienceHelp();
                } else {
                    audienceHelp = false;
                    fiftyFifty = false;
                    doubleChance = false;
                    skipQuestion = false;
                }
                if (helpToolsFlags != 0L) {
                    flags |= fiftyFifty ? 35651584L : 17825792L;
                }
                if ((flags & 0x301L) != 0L) {
                    flags |= doubleChance ? 34816L : 17408L;
                }
                if ((flags & 0x301L) != 0L) {
                    flags |= skipQuestion ? 532480L : 266240L;
                }
                if ((flags & 0x301L) != 0L) {
                    flags |= audienceHelp ? 8519680L : 4259840L;
                }
                Context context = this.helpFiftyFiftyText.getContext();
                if (fiftyFifty) {
                    fiftyFiftyDrawable = BindingAdapters.getDrawable(context, R.drawable.badge_available);
                } else {
                    fiftyFiftyDrawable = BindingAdapters.getDrawable(context, R.drawable.badge_used);
                }
                // All four tools share this background when unavailable. Each available tool has
                // its own background id.
                int disabledBackground = R.drawable.help_used;
                fiftyFiftyBackground = fiftyFifty ? BindingAdapters.getDrawable(this.helpFiftyFifty.getContext(), R.drawable.help_fifty_fifty)
                        : BindingAdapters.getDrawable(this.helpFiftyFifty.getContext(), R.drawable.help_used);
                Context helpDoubleChanceTextContext = this.helpDoubleChanceText.getContext();
                if (doubleChance) {
                    doubleChanceDrawable = BindingAdapters.getDrawable(helpDoubleChanceTextContext, R.drawable.badge_available);
                } else {
                    doubleChanceDrawable = BindingAdapters.getDrawable(helpDoubleChanceTextContext, R.drawable.badge_used);
                }
                Context helpDoubleChanceContext = this.helpDoubleChance.getContext();
                if (doubleChance) {
                    doubleChanceBackground = BindingAdapters.getDrawable(helpDoubleChanceContext, R.drawable.help_double_chance);
                } else {
                    doubleChanceBackground = BindingAdapters.getDrawable(helpDoubleChanceContext, R.drawable.help_used);
                }
                Context helpSkipTextContext = this.helpSkipText.getContext();
                if (skipQuestion) {
                    skipQuestionDrawable = BindingAdapters.getDrawable(helpSkipTextContext, R.drawable.badge_available);
                } else {
                    skipQuestionDrawable = BindingAdapters.getDrawable(helpSkipTextContext, R.drawable.badge_used);
                }
                Context helpSkipContext = this.helpSkip.getContext();
                if (skipQuestion) {
                    skipQuestionBackground = BindingAdapters.getDrawable(helpSkipContext, R.drawable.help_skip);
                } else {
                    skipQuestionBackground = BindingAdapters.getDrawable(helpSkipContext, R.drawable.help_used);
                }
                // Loaded in one call with the id chosen first; disabledBackground holds the same
                // help_used id that the other tools name directly.
                audienceHelpBackground = BindingAdapters.getDrawable(this.helpAudience.getContext(),
                        audienceHelp ? R.drawable.help_audience : disabledBackground);
                if (audienceHelp) {
                    audienceHelpDrawable = BindingAdapters.getDrawable(this.helpAudienceText.getContext(), R.drawable.badge_available);
                } else {
                    audienceHelpDrawable = BindingAdapters.getDrawable(this.helpAudienceText.getContext(), R.drawable.badge_used);
                }
            } else {
                fiftyFiftyBackground = null;
                doubleChanceBackground = null;
                skipQuestionDrawable = null;
                doubleChanceDrawable = null;
                skipQuestionBackground = null;
                // These defaults are never written, because the help setter block uses mask 0x301,
                // the same test that chose this branch, and the ORs above run only in the other
                // branch.
                audienceHelpBackground = null;
                audienceHelpDrawable = null;
                fiftyFiftyDrawable = null;
                audienceHelp = false;
                fiftyFifty = false;
                doubleChance = false;
                skipQuestion = false;
            }
            // For example, flags of 0x2 alone enter only this read group, and then only the timer
            // setters below.
            if ((flags & 0x302L) != 0L) {
                LiveData timeLimitData;
                if (viewModel != null) {
                    timeLimitData = viewModel.timeLimitData;
                } else {
                    timeLimitData = null;
                }
                // Registered under local id 1 on every time-group pass, so a later change to
                // timeLimitData sets bit 0x2 through onTimeChanged.
                updateLiveDataRegistration(1, timeLimitData);

                Integer timeValue;
                if (timeLimitData != null) {
                    timeValue = (Integer) timeLimitData.getValue();
                } else {
                    timeValue = null;
                }
                // A missing time limit counts as 0. The seek bar, the timer groups and gameTimeText
                // then all show 0.
                if (timeValue == null) {
                    time = 0;
                } else {
                    time = timeValue;
                }
                timeString = String.valueOf(time);
            } else {
                timeString = null;
                // Outside this group the time locals stay null and 0; they are written only under
                // 0x302, so the timer views keep their last values.
                time = 0;
            }
            // This block runs for either the input bit (0x4) or the question bit (0x8). The
            // question text is read only when 0x8 is set, because it is applied only under 0x308
            // further down. On an input-only change it stays null and is never written to the
            // view.
            if ((flags & 0x30CL) != 0L) {
                LiveData questionData;
                LiveData inputData;
                if (viewModel != null) {
                    inputData = viewModel.userInputLive;
                    questionData = viewModel.currentQuestion;
                } else {
                    inputData = null;
                    questionData = null;
                }
                // Input and question are registered together under ids 2 and 3, so a change to
                // either one rereads both values.
                updateLiveDataRegistration(2, inputData);
                updateLiveDataRegistration(3, questionData);

                // A missing user input is passed on as null to bindAnswerState and
                // bindOptionState.
                userInput = inputData != null ? (UserInput) inputData.getValue() : null;
                Questions question;
                if (questionData != null) {
                    // A null question leaves all four options null, so the dots and, under 0x308,
                    // the texts all receive null.
                    question = (Questions) questionData.getValue();
                } else {
                    question = null;
                }
                questionString = (flags & 0x308L) != 0L && question != null ? question.getQuestion() : null;
                if (question != null) {
                    optionB = question.getOptionB();
                    optionC = question.getOptionC();
                    optionD = question.getOptionD();
                    optionA = question.getOptionA();
                } else {
                    optionA = null;
                    optionB = null;
                    optionC = null;
                    optionD = null;
                }
                // A null option stays null and is passed on as null to bindOptionState and the
                // text setters.
                optionDString = optionD != null ? optionD : null;
                optionCString = optionC != null ? optionC : null;
                optionBString = optionB != null ? optionB : null;
                // Each option is carried in two locals holding the same value: for B to D the dots
                // receive the String copy and the texts the raw value, while for A the text
                // receives optionAString and the dot optionA.
                optionAString = optionA;
                if (optionA == null) {
                    optionA = null;
                }
            } else {
                userInput = null;
                optionA = null;
                optionAString = null;
                questionString = null;
                optionB = null;
                optionC = null;
                optionD = null;
                optionBString = null;
                optionCString = null;
                optionDString = null;
            }
            if ((flags & 0x310L) != 0L) {
                LiveData scoreData;
                if (viewModel != null) {
                    scoreData = viewModel.score;
                } else {
                    scoreData = null;
                }
                updateLiveDataRegistration(4, scoreData);

                // The score value is shown as the score text. A null value is shown as "0".
                Integer score;
                if (scoreData != null) {
                    score = (Integer) scoreData.getValue();
                } else {
                    score = null;
                }
                // For example, a value of 7 gives "7", and null gives "0".
                scoreString = String.valueOf(score == null ? 0 : score.intValue());
            } else {
                scoreString = null;
            }
            // The four action tasks are created once and then reused, with only their viewModel
            // field refreshed on each pass. With no view model, null actions are passed to
            // bindHelpTool.
            if ((flags & 0x300L) != 0L && viewModel != null) {
                fiftyFiftyAction = this.fiftyFiftyAction;
                if (fiftyFiftyAction == null) {
                    fiftyFiftyAction = new QuizActionTask(3);
                    this.fiftyFiftyAction = fiftyFiftyAction;
                }
                fiftyFiftyAction.viewModel = viewModel;
                skipQuestionAction = this.skipQuestionAction;
                if (skipQuestionAction == null) {
                    skipQuestionAction = new QuizActionTask(0);
                    this.skipQuestionAction = skipQuestionAction;
                }
                // The view model is reassigned on every pass, so a task created earlier always
                // calls the current view model.
                skipQuestionAction.viewModel = viewModel;
                doubleChanceAction = this.doubleChanceAction;
                if (doubleChanceAction == null) {
                    doubleChanceAction = new QuizActionTask(1);
                    this.doubleChanceAction = doubleChanceAction;
                }
                doubleChanceAction.viewModel = viewModel;
                audienceAction = this.audienceAction;
                if (audienceAction == null) {
                    audienceAction = new QuizActionTask(2);
                    this.audienceAction = audienceAction;
                }
                audienceAction.viewModel = viewModel;
            } else {
                // A pass without a view model nulls only these locals; the task fields keep any
                // tasks built earlier, and the next pass with a view model reuses them.
                skipQuestionAction = null;
                audienceAction = null;
                fiftyFiftyAction = null;
                doubleChanceAction = null;
            }
            // The audience percentages default to 0 whenever the audience bit is not being
            // refreshed or no Audience value exists. The bars are written only under 0x320, so
            // those zeros never reach the views outside that case.
            audienceFour = 0;
            audienceTwo = 0;
            audienceOne = 0;
            audienceThree = 0;
            if ((flags & 0x320L) != 0L) {
                LiveData audienceData;
                if (viewModel != null) {
                    audienceData = viewModel.audience;
                } else {
                    audienceData = null;
                }
                updateLiveDataRegistration(5, audienceData);

                Audience audience;
                if (audienceData != null) {
                    audience = (Audience) audienceData.getValue();
                } else {
                    audience = null;
                }
                // A present Audience replaces all four zeros at once: values 10, 20, 30 and 40 go
                // to bars one, two, three and four, and a null value leaves all four at 0.
                if (audience != null) {
                    audienceTwo = audience.getAudienceTwo();
                    audienceOne = audience.getAudienceOne();
                    audienceThree = audience.getAudienceThree();
                    audienceFour = audience.getAudienceFour();
                }
            }
            if ((flags & 0x3C0L) != 0L) {
                LiveData questionNumberData;
                LiveData answerStatesData;
                if (viewModel != null) {
                    questionNumberData = viewModel.questionNumber;
                    answerStatesData = viewModel.answerStates;
                } else {
                    questionNumberData = null;
                    answerStatesData = null;
                }
                // Both are registered whenever either bit is set, so a change of questionNumber
                // (0x40) or of answerStates (0x80) rereads both, since the progress text needs the
                // number and the list size.
                updateLiveDataRegistration(6, questionNumberData);
                updateLiveDataRegistration(7, answerStatesData);

                Integer questionNumber;
                if (questionNumberData != null) {
                    questionNumber = (Integer) questionNumberData.getValue();
                } else {
                    questionNumber = null;
                }
                if (answerStatesData != null) {
                    answers = (List) answerStatesData.getValue();
                } else {
                    answers = null;
                }
                // The formatted question-number string needs only bit 0x40. A change to
                // answerStates alone (0x80) leaves it null, and it is applied only under 0x340.
                if ((flags & 0x340L) != 0L) {
                    // Formatted with the resources of questionNumberText, with the Integer as the
                    // single format argument.
                    questionNumberString = this.questionNumberText.getResources().getString(R.string.question_number, questionNumber);
                }
                // For example, question number 3 with an answerStates list of 10 entries gives "3
                // / 10". A null list counts as size 0.
                progressString = questionNumber + " / " + (answers != null ? answers.size() : 0);
            } else {
                // Outside 0x3C0 answers stays null, and the adapter block does not run, because
                // its mask 0x380 lies inside 0x3C0.
                answers = null;
                progressString = null;
                questionNumberString = null;
            }
        } else {
            fiftyFifty = false;
            optionD = null;
            questionString = null;
            optionBString = null;
            optionCString = null;
            userInput = null;
            optionDString = null;
            optionA = null;
            timeString = null;
            optionAString = null;
            optionC = null;
            optionB = null;
            answers = null;
            audienceHelpDrawable = null;
            doubleChanceDrawable = null;
            skipQuestionDrawable = null;
            fiftyFiftyDrawable = null;
            skipQuestionBackground = null;
            doubleChanceBackground = null;
            fiftyFiftyBackground = null;
            audienceHelpBackground = null;
            progressString = null;
            scoreString = null;
            questionNumberString = null;
            skipQuestionAction = null;
            doubleChanceAction = null;
            fiftyFiftyAction = null;
            audienceAction = null;
            audienceTwo = 0;
            audienceThree = 0;
            audienceFour = 0;
            time = 0;
            audienceOne = 0;
            audienceHelp = false;
            doubleChance = false;
            skipQuestion = false;
        }
        // Full rebind only: start the entry animations and attach the click listeners.
        if ((flags & 0x200L) != 0L) {
            View optionAContainer = this.optionAContainer;
            // The same four animations are reused for the option containers and their text views,
            // so a container and its text animate alike.
            Animation animation = AnimationUtils.loadAnimation(optionAContainer.getContext(), R.anim.enter_option_a);
            // start() sets the animation to begin on its first frame, and setAnimation makes the
            // view run it when it next draws; both happen on every full pass, so each
            // invalidateAll replays the entry.
            animation.start();
            optionAContainer.setAnimation(animation);
            View optionCContainer = this.optionCContainer;
            Animation containerCAnimation = AnimationUtils.loadAnimation(optionCContainer.getContext(), R.anim.enter_option_c);
            containerCAnimation.start();
            optionCContainer.setAnimation(containerCAnimation);
            View optionBContainer = this.optionBContainer;
            Animation containerBAnimation = AnimationUtils.loadAnimation(optionBContainer.getContext(), R.anim.enter_option_b);
            containerBAnimation.start();
            optionBContainer.setAnimation(containerBAnimation);
            View optionDContainer = this.optionDContainer;
            Animation containerDAnimation = AnimationUtils.loadAnimation(optionDContainer.getContext(), R.anim.enter_option_d);
            containerDAnimation.start();
            optionDContainer.setAnimation(containerDAnimation);
            this.backIcon.setOnClickListener(pauseListener);
            // Listeners are attached only in a full pass; partial passes leave the listeners set
            // here in place.
            this.optionDText.setOnClickListener(optionDListener);
            View optionDText = this.optionDText;
            Animation optionDAnimation = AnimationUtils.loadAnimation(optionDText.getContext(), R.anim.enter_option_d);
            optionDAnimation.start();
            optionDText.setAnimation(optionDAnimation);
            this.optionAText.setOnClickListener(optionAListener);
            View optionAText = this.optionAText;
            Animation optionAAnimation = AnimationUtils.loadAnimation(optionAText.getContext(), R.anim.enter_option_a);
            optionAAnimation.start();
            optionAText.setAnimation(optionAAnimation);
            this.optionCText.setOnClickListener(optionCListener);
            View optionCText = this.optionCText;
            Animation optionCAnimation = AnimationUtils.loadAnimation(optionCText.getContext(), R.anim.enter_option_c);
            optionCAnimation.start();
            optionCText.setAnimation(optionCAnimation);
            this.optionBText.setOnClickListener(optionBListener);
            View optionBText = this.optionBText;
            Animation optionBAnimation = AnimationUtils.loadAnimation(optionBText.getContext(), R.anim.enter_option_b);
            optionBAnimation.start();
            optionBText.setAnimation(optionBAnimation);
            // The audience-help click listener is attached to helpAudience, the same view whose
            // background and enabled state follow the audienceHelp flag.
            this.helpAudience.setOnClickListener(audienceHelpListener);
        }
        // bindAnswerState pairs each option container with the text view that shows that option.
        // The same pairing is used by the click listeners and the text setters under 0x308:
        // optionAText holds A, optionBText holds B, optionCText holds C and optionDText holds D.
        if ((flags & 0x304L) != 0L) {
            // The containers follow the input (0x4) or a full pass only; a question change alone
            // leaves them as they are.
            BindingAdapters.bindAnswerState(this.optionAContainer, userInput, this.optionAText);
            BindingAdapters.bindAnswerState(this.optionCContainer, userInput, this.optionCText);
            BindingAdapters.bindAnswerState(this.optionBContainer, userInput, this.optionBText);
            BindingAdapters.bindAnswerState(this.optionDContainer, userInput, this.optionDText);
        }
        if ((flags & 0x302L) != 0L) {
            // All four timer groups receive the same value as the seek bar and the text; bindTimer
            // decides what each group shows for it.
            BindingAdapters.bindTimer(this.timeBarGroup, time);
            BindingAdapters.bindTimer(this.timeTextGroup, time);
            BindingAdapters.bindTimer(this.clockGroup, time);
            ProgressBar timeSeekBar = this.timeSeekBar;
            // Progress is written only when it differs, so an unchanged time does not re-set the
            // seek bar.
            if (time != timeSeekBar.getProgress()) {
                timeSeekBar.setProgress(time);
            }
            BindingAdapters.bindTimer(this.clockEndGroup, time);
            // The time is shown as text, so a limit of 30 becomes "30".
            TextViewBindingAdapter.setText(this.gameTimeText, timeString);
        }
        if ((flags & 0x320L) != 0L) {
            // Inside 0x320 the bars always get written, so a missing Audience value sets all four
            // to 0.
            this.audienceTwoBar.setProgress(audienceTwo);
            this.audienceThreeBar.setProgress(audienceThree);
            this.audienceFourBar.setProgress(audienceFour);
            this.audienceOneBar.setProgress(audienceOne);
        }
        // optionADot, optionBDot, optionCDot and optionDDot get options A, B, C and D together with
        // the current user input. They are refreshed on an input change as well as on a question
        // change.
        if ((flags & 0x30CL) != 0L) {
            BindingAdapters.bindOptionState(this.optionDDot, userInput, optionDString);
            BindingAdapters.bindOptionState(this.optionADot, userInput, optionA);
            BindingAdapters.bindOptionState(this.optionBDot, userInput, optionBString);
            BindingAdapters.bindOptionState(this.optionCDot, userInput, optionCString);
        }
        if ((flags & 0x308L) != 0L) {
            // Under 0x308 only: the texts change with the question, not with the user's input,
            // while the dots above follow both.
            TextViewBindingAdapter.setText(this.questionText, questionString);
            TextViewBindingAdapter.setText(this.optionDText, optionD);
            TextViewBindingAdapter.setText(this.optionAText, optionAString);
            TextViewBindingAdapter.setText(this.optionCText, optionC);
            TextViewBindingAdapter.setText(this.optionBText, optionB);
        }
        // A new adapter is built on every refresh of answerStates, and the list is submitted
        // before the adapter is attached. A null list keeps whatever adapter the RecyclerView
        // already has.
        if ((flags & 0x380L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            if (answers != null) {
                // A freshly built adapter holds no list, so this submit inserts every entry
                // without diffing against the old strip; each answerStates refresh redraws the
                // strip from scratch instead of animating changes.
                ListAdapter adapter = new AnswersAdapter(AnswersDiffCallback.INSTANCE);
                adapter.submitList(answers);
                recyclerView.setAdapter(adapter);
            }
        }
        // Each help tool's enabled state follows its availability flag, so unavailable tools stop
        // taking clicks. The drawables and backgrounds chosen above are applied to the same four
        // views.
        if ((flags & 0x301L) != 0L) {
            // Badges, backgrounds and enabled states are written together, all from the
            // availability read in the 0x301 group; for example doubleChance false gives
            // badge_used, help_used and a disabled helpDoubleChance.
            TextViewBindingAdapter.setDrawableEnd(this.helpAudienceText, audienceHelpDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.helpDoubleChanceText, doubleChanceDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.helpSkipText, skipQuestionDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.helpFiftyFiftyText, fiftyFiftyDrawable);
            this.helpSkip.setBackground(skipQuestionBackground);
            this.helpSkip.setEnabled(skipQuestion);
            this.helpDoubleChance.setBackground(doubleChanceBackground);
            this.helpDoubleChance.setEnabled(doubleChance);
            this.helpFiftyFifty.setBackground(fiftyFiftyBackground);
            this.helpFiftyFifty.setEnabled(fiftyFifty);
            this.helpAudience.setBackground(audienceHelpBackground);
            this.helpAudience.setEnabled(audienceHelp);
        }
        if ((flags & 0x3C0L) != 0L) {
            // Written for either bit, since the text combines the question number (0x40) with the
            // list size (0x80).
            TextViewBindingAdapter.setText(this.progressText, progressString);
        }
        if ((flags & 0x310L) != 0L) {
            TextView scoreValueText = this.scoreValueText;
            // Animate only when the score text actually changes.
            if (!Objects.equals(scoreValueText.getText(), scoreString)) {
                // The animation is started before the new text is set, so it plays on the updated
                // text.
                Animation animation = AnimationUtils.loadAnimation(scoreValueText.getContext(), R.anim.score_change);
                animation.start();
                scoreValueText.setAnimation(animation);
                scoreValueText.setText(scoreString);
            }
        }
        if ((flags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(this.questionNumberText, questionNumberString);
        }
        // Each help tool view gets its label string and its action. This runs only on a full
        // rebind or on bit 0x100, not when the help-tools value changes.
        if ((flags & 0x300L) != 0L) {
            // Labels are read from each tool view's own resources on every 0x300 pass, so they
            // follow that view's current configuration.
            BindingAdapters.bindHelpTool(this.helpSkip,
                    this.helpSkip.getResources().getString(R.string.help_skip),
                    skipQuestionAction);
            BindingAdapters.bindHelpTool(this.helpDoubleChance,
                    this.helpDoubleChance.getResources().getString(R.string.help_double_chance),
                    doubleChanceAction);
            BindingAdapters.bindHelpTool(this.helpFiftyFifty,
                    this.helpFiftyFifty.getResources().getString(R.string.help_fifty_fifty),
                    fiftyFiftyAction);
            BindingAdapters.bindHelpTool(this.helpAudience,
                    this.helpAudience.getResources().getString(R.string.help_audience),
                    audienceAction);
        }
    }

    /**
     * True while any bit is set, including the 0x200 set by invalidateAll, until executeBindings
     * copies and clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of adding to them; no pending change is lost, because
            // every setter mask in executeBindings contains 0x200.
            this.dirtyFlags = 0x200;
        }
        // Called after the lock is released, with 0x200 already stored, so the pass it schedules
        // finds the full-pass bit.
        requestRebind();
    }

    /**
     * Dispatches a change by local field id, which is the first argument given to updateLiveDataRegistration in executeBindings. The
     * ids map as 0 helpTools, 1 timeLimitData, 2 userInputLive, 3 currentQuestion, 4 score, 5
     * audience, 6 questionNumber and 7 answerStates. A new observed field needs an updateLiveDataRegistration id, a case
     * here and its own dirty bit. Unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        boolean handled = true;
        switch (localFieldId) {
            // Each case must match the id given to updateLiveDataRegistration for that LiveData; a
            // mismatch would send one value's change to another group's bit.
            case 0:
                return onUserHelpToolsChanged(fieldId);
            case 1:
                return onTimeChanged(fieldId);
            case 2:
                return onUserInputChanged(fieldId);
            case 3:
                return onQuestionChanged(fieldId);
            case 4:
                return onScoreChanged(fieldId);
            case 5:
                return onAudienceChanged(fieldId);
            case 6:
                return onAnswersChanged(fieldId);
            case 7:
                // Id 7 has no named handler; it follows the same fieldId rule as the others.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Bit 0x80 marks answerStates. A refresh of it rebuilds the answers adapter
                    // and the progress text.
                    this.dirtyFlags |= 0x80;
                }
                return true;
            default:
                handled = false;
        }
        return handled;
    }
}
