/*
 * Turns a layout resource id plus its inflated root view into the matching data-binding object for
 * seventeen layouts. A static block fills layoutIds, which maps R.layout ids to small indices.
 * getDataBinder looks the id up and checks the root view's string tag against "layout/<name>_0".
 * It then either hands the view to a binding's one-argument constructor or gathers child views
 * with BindingMapper.mapBindings, builds the binding, clears view tags, attaches the root and
 * invalidates. getLayoutId goes the other way, from tag text through R.layout by reflection back
 * to an id, and answers only for ids in the same table.
 */
package dev.ayoub.quizgame;

import app.databinding.ToolbarButtonsBinding;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.BackgroundBindingImpl;
import app.databinding.StageItemBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.StageHeaderBinding;
import app.databinding.QuestionTextBinding;
import app.databinding.ScoreLabelBinding;
import app.databinding.RatingCardBinding;
import app.databinding.ImageCardBinding;
import app.databinding.QuizScreenBinding;
import app.databinding.GameScreenBinding;
import app.databinding.StatsFragmentBinding;
import app.databinding.ToolbarScreenBinding;
import app.databinding.ListScreenBinding;
import app.databinding.ResultFragmentBinding;
import app.databinding.ImageScreenBinding;
import app.databinding.TimerLabelBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.BindingMapper;

/**
 * Maps layout resource ids to binding objects for this module's seventeen layouts. Each layout
 * gets a positive index, and that index selects the branch in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id with values 1 to 17, and read by both getDataBinder forms and
     * getLayoutId. A key that isn't present reads as 0, which every reader here treats as a layout
     * it does not handle.
     */
    public static final SparseIntArray layoutIds;

    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
     * "not one of these layouts". Each value must equal its case label in getDataBinder.
     */
    private static final int LAYOUT_DIALOGEXITGAME = 1;
    private static final int LAYOUT_DIALOGHELP = 2;
    private static final int LAYOUT_DIALOGLEVELLOCKED = 3;
    private static final int LAYOUT_DIALOGRATEAPP = 4;
    private static final int LAYOUT_DIALOGTIMEEND = 5;
    private static final int LAYOUT_FRAGMENTCATEGORY = 6;
    private static final int LAYOUT_FRAGMENTGAME = 7;
    private static final int LAYOUT_FRAGMENTHOME = 8;
    private static final int LAYOUT_FRAGMENTHOWPLAY = 9;
    private static final int LAYOUT_FRAGMENTLEVELSTAGE = 10;
    private static final int LAYOUT_FRAGMENTRESULT = 11;
    private static final int LAYOUT_FRAGMENTSPLASH = 12;
    private static final int LAYOUT_FRAGMENTTASK = 13;
    private static final int LAYOUT_ITEMCATEGORY = 14;
    private static final int LAYOUT_ITEMCURRENTQUESTION = 15;
    private static final int LAYOUT_ITEMSTAGE = 16;
    /**
     * The highest index, 17, equals the number of entries and the capacity given to the
     * SparseIntArray in the static block.
     */
    private static final int LAYOUT_TOOLBAR = 17;

    static {
        // Capacity 17 fits the seventeen puts below, so the array need not grow. Each R.layout id
        // must be distinct, or a later put would overwrite an earlier index and one layout would
        // become unreachable.
        SparseIntArray ids = new SparseIntArray(17);
        layoutIds = ids;
        ids.put(R.layout.dialog_exit_game, LAYOUT_DIALOGEXITGAME);
        ids.put(R.layout.dialog_help, LAYOUT_DIALOGHELP);
        ids.put(R.layout.dialog_level_locked, LAYOUT_DIALOGLEVELLOCKED);
        ids.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
        ids.put(R.layout.dialog_time_end, LAYOUT_DIALOGTIMEEND);
        ids.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        ids.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
        ids.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        ids.put(R.layout.fragment_how_play, LAYOUT_FRAGMENTHOWPLAY);
        ids.put(R.layout.fragment_level_stage, LAYOUT_FRAGMENTLEVELSTAGE);
        ids.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
        ids.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        ids.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
        ids.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
        ids.put(R.layout.item_current_question, LAYOUT_ITEMCURRENTQUESTION);
        ids.put(R.layout.item_stage, LAYOUT_ITEMSTAGE);
        ids.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 1 for the single dependency, the base adapters mapper from
        // androidx.databinding.library.baseAdapters, which the data-binding runtime can consult
        // alongside these seventeen layouts.
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * The component argument is never forwarded: every constructor call below passes null in its
     * place.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.dialog_help maps to 2 and selects the LAYOUT_DIALOGHELP branch, while
        // an id missing from the table maps to 0.
        int layoutIndex = layoutIds.get(layoutId);
        // Any id outside the table returns null rather than throwing, and it does so before the
        // view's tag is even read.
        if (layoutIndex <= 0) {
            return null;
        }
        // The tag is checked only once the id is known to be in the table. Each branch then
        // compares it to the exact string "layout/<name>_0" and throws IllegalArgumentException
        // naming the layout when it differs, so a view inflated from one layout can't be bound as
        // another.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (layoutIndex) {
            // Each branch that maps views keeps the same order: gather slots, construct, set
            // dirtyFlags, clear tags, attach the root, invalidateAll. invalidateAll comes last so
            // it runs only once every field, tag and contained binding is in place.
            case LAYOUT_DIALOGEXITGAME:
                if ("layout/dialog_exit_game_0".equals(tag)) {
                    // Six slots, indices 0 to 5. Slot 0 is the root ConstraintLayout and the
                    // highest slot read is 5, so the size must stay above every index read or the
                    // access fails with ArrayIndexOutOfBoundsException.
                    Object[] bindings = BindingMapper.mapBindings(view, 6, null, TimerLabelBinding.sViewIds);
                    // Each cast also checks the slot's runtime type; a slot holding another view
                    // class fails here with ClassCastException before any binding exists.
                    ImageView imageAt3 = (ImageView) bindings[3];
                    TextView textAt5 = (TextView) bindings[5];
                    TextView textAt1 = (TextView) bindings[1];
                    TextView textAt4 = (TextView) bindings[4];
                    View viewAt2 = (View) bindings[2];
                    TimerLabelBinding binding = new TimerLabelBinding(null, view, textAt5, textAt1, textAt4, viewAt2);
                    // -1L has all 64 bits of the long set; it is assigned straight after
                    // construction, before any tag is cleared or invalidateAll runs.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // messageText is a field filled from the slots passed to the constructor, so
                    // it is reached through the binding; like the root ConstraintLayout, its tag
                    // is reset to null before the root is attached.
                    binding.messageText.setTag(null);
                    // setRootTag follows the clears, so if bindings[0] is the root view itself,
                    // the tag set here replaces the null rather than being wiped by it.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_exit_game is invalid. Received: " + tag);
            case LAYOUT_DIALOGHELP:
                if ("layout/dialog_help_0".equals(tag)) {
                    // Passes null in the includes position, unlike the how_play and task branches,
                    // and every slot read here is cast to a view type rather than a binding.
                    Object[] bindings = BindingMapper.mapBindings(view, 6, null, QuestionTextBinding.sViewIds);
                    TextView textAt1 = (TextView) bindings[1];
                    TextView textAt4 = (TextView) bindings[4];
                    TextView textAt3 = (TextView) bindings[3];
                    TextView textAt5 = (TextView) bindings[5];
                    View viewAt2 = (View) bindings[2];
                    QuestionTextBinding binding = new QuestionTextBinding(null, view, textAt1, textAt4, textAt5, viewAt2);
                    binding.dirtyFlags = -1L;
                    // Here messageText is cleared before the root ConstraintLayout, the reverse of
                    // the dialog_exit_game branch; both clears still come before setRootTag.
                    binding.messageText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_help is invalid. Received: " + tag);
            case LAYOUT_DIALOGLEVELLOCKED:
                if ("layout/dialog_level_locked_0".equals(tag)) {
                    // Seven slots, highest read 6; ScoreLabelBinding takes two text views and two
                    // plain View slots.
                    Object[] bindings = BindingMapper.mapBindings(view, 7, null, ScoreLabelBinding.sViewIds);
                    ImageView imageAt3 = (ImageView) bindings[3];
                    TextView textAt6 = (TextView) bindings[6];
                    TextView textAt1 = (TextView) bindings[1];
                    TextView textAt4 = (TextView) bindings[4];
                    View viewAt2 = (View) bindings[2];
                    View viewAt5 = (View) bindings[5];
                    ScoreLabelBinding binding = new ScoreLabelBinding(null, view, textAt6, textAt1, viewAt2, viewAt5);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.messageText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_level_locked is invalid. Received: " + tag);
            case LAYOUT_DIALOGRATEAPP:
                if ("layout/dialog_rate_app_0".equals(tag)) {
                    // Seven slots, highest read 6; the rating bar comes from slot 4 as an
                    // AppCompatRatingBar, and only the root ConstraintLayout's tag is cleared in
                    // this branch.
                    Object[] bindings = BindingMapper.mapBindings(view, 7, null, RatingCardBinding.sViewIds);
                    AppCompatRatingBar ratingBarAt4 = (AppCompatRatingBar) bindings[4];
                    ImageView imageAt2 = (ImageView) bindings[2];
                    TextView textAt5 = (TextView) bindings[5];
                    TextView textAt3 = (TextView) bindings[3];
                    TextView textAt6 = (TextView) bindings[6];
                    View viewAt1 = (View) bindings[1];
                    RatingCardBinding binding = new RatingCardBinding(null, view, ratingBarAt4, textAt5, textAt6, viewAt1);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
            case LAYOUT_DIALOGTIMEEND:
                if ("layout/dialog_time_end_0".equals(tag)) {
                    // Ten slots, highest read 9; the binding takes imageAt9 and the plain View
                    // slots 4, 1 and 5, in that order.
                    Object[] bindings = BindingMapper.mapBindings(view, 10, null, ImageCardBinding.sViewIds);
                    ImageView imageAt9 = (ImageView) bindings[9];
                    ImageView imageAt6 = (ImageView) bindings[6];
                    ImageView imageAt2 = (ImageView) bindings[2];
                    View viewAt4 = (View) bindings[4];
                    TextView textAt3 = (TextView) bindings[3];
                    TextView textAt7 = (TextView) bindings[7];
                    TextView textAt8 = (TextView) bindings[8];
                    View viewAt1 = (View) bindings[1];
                    View viewAt5 = (View) bindings[5];
                    ImageCardBinding binding = new ImageCardBinding(null, view, imageAt9, viewAt4, viewAt1, viewAt5);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_time_end is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCATEGORY:
                if ("layout/fragment_category_0".equals(tag)) {
                    // For this layout, all view lookup and setup happens inside
                    // QuizScreenBinding's one-argument constructor, so this branch only checks the
                    // tag; the level stage and item branches below work the same way.
                    return new QuizScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTGAME:
                if ("layout/fragment_game_0".equals(tag)) {
                    return new GameScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHOME:
                if ("layout/fragment_home_0".equals(tag)) {
                    // Seventeen slots, highest read 16; the index table here is viewIndexMap
                    // rather than the sViewIds used by the dialog branches.
                    Object[] bindings = BindingMapper.mapBindings(view, 17, null, StatsFragmentBinding.viewIndexMap);
                    FrameLayout frameAt7 = (FrameLayout) bindings[7];
                    Button buttonAt16 = (Button) bindings[16];
                    Button buttonAt10 = (Button) bindings[10];
                    Button buttonAt14 = (Button) bindings[14];
                    Button buttonAt9 = (Button) bindings[9];
                    Button buttonAt12 = (Button) bindings[12];
                    Guideline guidelineAt5 = (Guideline) bindings[5];
                    Guideline guidelineAt6 = (Guideline) bindings[6];
                    ImageView imageAt11 = (ImageView) bindings[11];
                    ImageView imageAt13 = (ImageView) bindings[13];
                    ImageView imageAt15 = (ImageView) bindings[15];
                    ImageView imageAt8 = (ImageView) bindings[8];
                    TextView textAt1 = (TextView) bindings[1];
                    TextView textAt3 = (TextView) bindings[3];
                    TextView textAt2 = (TextView) bindings[2];
                    TextView textAt4 = (TextView) bindings[4];
                    // Thirteen views follow the component and root, in an order unlike slot order
                    // (buttonAt16 precedes buttonAt10). Swapping two arguments of the same type
                    // would compile and silently exchange the fields.
                    StatsFragmentBinding binding = new StatsFragmentBinding(null, view, frameAt7, buttonAt16, buttonAt10,
                            buttonAt14, buttonAt9, buttonAt12, imageAt11, imageAt13, imageAt15, textAt1, textAt3, textAt2,
                            textAt4);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The four text fields have their tags cleared through the binding, after the
                    // root ConstraintLayout's and before setRootTag.
                    binding.correctText.setTag(null);
                    binding.scoreText.setTag(null);
                    binding.wrongText.setTag(null);
                    binding.levelText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHOWPLAY:
                if ("layout/fragment_how_play_0".equals(tag)) {
                    // Thirteen slots, with an includes table. Slot 1 comes back as a
                    // ToolbarBinding for the included toolbar rather than as a View, which is why
                    // it is cast to a binding type.
                    Object[] bindings = BindingMapper.mapBindings(view, 13, ToolbarScreenBinding.includedLayouts, ToolbarScreenBinding.viewIndexMap);
                    Guideline guidelineAt2 = (Guideline) bindings[2];
                    Guideline guidelineAt3 = (Guideline) bindings[3];
                    ToolbarBinding toolbarAt1 = (ToolbarBinding) bindings[1];
                    TextView textAt6 = (TextView) bindings[6];
                    TextView textAt5 = (TextView) bindings[5];
                    TextView textAt7 = (TextView) bindings[7];
                    TextView textAt9 = (TextView) bindings[9];
                    TextView textAt8 = (TextView) bindings[8];
                    TextView textAt12 = (TextView) bindings[12];
                    TextView textAt10 = (TextView) bindings[10];
                    TextView textAt11 = (TextView) bindings[11];
                    View viewAt4 = (View) bindings[4];
                    ToolbarScreenBinding binding = new ToolbarScreenBinding(null, view, toolbarAt1, textAt8, viewAt4);
                    binding.dirtyFlags = -1L;
                    // The included toolbar binding can be null, so its mContainingBinding field is set to this
                    // binding only when it is present.
                    ViewDataBinding toolbar = binding.toolbar;
                    if (toolbar != null) {
                        binding.setContainedBinding(toolbar);
                    }
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_how_play is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLEVELSTAGE:
                if ("layout/fragment_level_stage_0".equals(tag)) {
                    return new ListScreenBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_level_stage is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTRESULT:
                if ("layout/fragment_result_0".equals(tag)) {
                    // Twenty-six slots, highest read 25, the largest array in this mapper.
                    Object[] bindings = BindingMapper.mapBindings(view, 26, null, ResultFragmentBinding.viewIndexMap);
                    AppCompatButton buttonAt1 = (AppCompatButton) bindings[1];
                    Button buttonAt12 = (Button) bindings[12];
                    ImageView imageAt13 = (ImageView) bindings[13];
                    ImageView imageAt16 = (ImageView) bindings[16];
                    ImageView imageAt17 = (ImageView) bindings[17];
                    ImageView imageAt14 = (ImageView) bindings[14];
                    ImageView imageAt15 = (ImageView) bindings[15];
                    ImageView imageAt18 = (ImageView) bindings[18];
                    ImageView imageAt6 = (ImageView) bindings[6];
                    TextView textAt2 = (TextView) bindings[2];
                    TextView textAt19 = (TextView) bindings[19];
                    TextView textAt3 = (TextView) bindings[3];
                    TextView textAt20 = (TextView) bindings[20];
                    TextView textAt4 = (TextView) bindings[4];
                    TextView textAt22 = (TextView) bindings[22];
                    TextView textAt5 = (TextView) bindings[5];
                    TextView textAt21 = (TextView) bindings[21];
                    TextView textAt23 = (TextView) bindings[23];
                    TextView textAt24 = (TextView) bindings[24];
                    TextView textAt25 = (TextView) bindings[25];
                    TextView textAt7 = (TextView) bindings[7];
                    View viewAt10 = (View) bindings[10];
                    View viewAt11 = (View) bindings[11];
                    View viewAt8 = (View) bindings[8];
                    View viewAt9 = (View) bindings[9];
                    // Fourteen views follow the component and root, again out of slot order:
                    // textAt24 and textAt25 sit between textAt5 and textAt7.
                    ResultFragmentBinding binding = new ResultFragmentBinding(null, view, buttonAt1, buttonAt12, imageAt6,
                            textAt2, textAt3, textAt4, textAt5, textAt24, textAt25, textAt7, viewAt10, viewAt11, viewAt8,
                            viewAt9);
                    binding.dirtyFlags = -1L;
                    // Seven binding fields plus the root ConstraintLayout have their tags cleared,
                    // all before setRootTag.
                    binding.actionButton.setTag(null);
                    binding.backIcon.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.correctText.setTag(null);
                    binding.totalText.setTag(null);
                    binding.wrongText.setTag(null);
                    binding.correctCountText.setTag(null);
                    binding.scoreText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSPLASH:
                if ("layout/fragment_splash_0".equals(tag)) {
                    // Two slots: slot 1 is the ImageView, and slot 0 is kept as the binding's
                    // rootLayout field instead of being cast inline as in the other branches.
                    Object[] bindings = BindingMapper.mapBindings(view, 2, null, ImageScreenBinding.viewIndexMap);
                    ImageView imageAt1 = (ImageView) bindings[1];
                    ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
                    ImageScreenBinding binding = new ImageScreenBinding(null, view, imageAt1, layoutAt0);
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    // This branch stores the binding on the view under a keyed tag instead of
                    // calling setRootTag. setTag(int, Object) needs an id resource as its key, and the
                    // framework rejects other keys with IllegalArgumentException.
                    view.setTag(R.id.dataBinding, binding);
                    // invalidateAll still comes after the keyed tag is stored, matching the order
                    // of the other branches.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTASK:
                if ("layout/fragment_task_0".equals(tag)) {
                    // Nine slots, highest read 8; the tables here are INCLUDES and VIEWS_WITH_IDS,
                    // and slot 4 holds the included toolbar's binding.
                    Object[] bindings = BindingMapper.mapBindings(view, 9, ToolbarButtonsBinding.INCLUDES, ToolbarButtonsBinding.VIEWS_WITH_IDS);
                    Button buttonAt7 = (Button) bindings[7];
                    Button buttonAt3 = (Button) bindings[3];
                    Button buttonAt2 = (Button) bindings[2];
                    Button buttonAt1 = (Button) bindings[1];
                    Button buttonAt8 = (Button) bindings[8];
                    Guideline guidelineAt6 = (Guideline) bindings[6];
                    Guideline guidelineAt5 = (Guideline) bindings[5];
                    ToolbarBinding toolbarAt4 = (ToolbarBinding) bindings[4];
                    ToolbarButtonsBinding binding = new ToolbarButtonsBinding(null, view, buttonAt7, buttonAt3, buttonAt2,
                            buttonAt1, buttonAt8, toolbarAt4);
                    binding.dirtyFlags = -1L;
                    binding.facebookButton.setTag(null);
                    binding.instagramButton.setTag(null);
                    binding.otherAppButton.setTag(null);
                    // The same null guard as in the how_play branch: setContainedBinding runs only
                    // when the included toolbar binding exists.
                    ViewDataBinding toolbar = binding.toolbar;
                    if (toolbar != null) {
                        binding.setContainedBinding(toolbar);
                    }
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
            case LAYOUT_ITEMCATEGORY:
                if ("layout/item_category_0".equals(tag)) {
                    return new CategoryItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
            case LAYOUT_ITEMCURRENTQUESTION:
                if ("layout/item_current_question_0".equals(tag)) {
                    return new BackgroundBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_current_question is invalid. Received: " + tag);
            case LAYOUT_ITEMSTAGE:
                if ("layout/item_stage_0".equals(tag)) {
                    return new StageItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_stage is invalid. Received: " + tag);
            case LAYOUT_TOOLBAR:
                if ("layout/toolbar_0".equals(tag)) {
                    // Like the other one-argument branches, StageHeaderBinding does its own setup
                    // from the root view; only the tag check happens here.
                    return new StageHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            // The default case is reached only if layoutIds holds a value with no case label,
            // which the static block never puts.
            default:
                break;
        }
        // Reached only through the default case, since every labelled branch either returns or
        // throws.
        return null;
    }

    /**
     * Multi-root form: it never builds a binding and only enforces the tag rule before returning
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view is checked. The length test guards views[0] against an empty array,
        // and the table lookup comes before the tag read, so unknown layouts never touch the
        // views. A layout from the table whose first view is tagged still gets null.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** Maps a root tag "layout/<name>_0" back to the layout id, for the layouts in this table. */
    @Override
    public final int getLayoutId(String tag) {
        // The prefix is 7 characters and the suffix 2, and since '/' and '_' differ they cannot
        // overlap. Any tag passing this test is therefore at least 9 long, so the substring below
        // always has a valid range.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Example: "layout/dialog_help_0" gives "dialog_help", whose static field
            // R.layout.dialog_help is read by reflection with a null receiver because it is
            // static.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A real layout outside the table, such as the activity_main that MainActivity
            // inflates, still resolves by reflection but yields 0 here.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** No binding here is set by variable id (BR), so there are no BR names to report. */
    @Override
    public final String convertBrIdToString(int id) {
        // Every call gets null whatever the id, so callers must handle a missing name.
        return null;
    }
}
