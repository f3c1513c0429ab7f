package app.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dev.ayoub.quizgame.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void toolbarShowsTitleAndHidesAMissingScore() {
        StageHeaderBinding toolbar = new StageHeaderBinding(activity.getLayoutInflater().inflate(R.layout.toolbar, null));
        toolbar.setTitle("المرحلة 3");
        toolbar.setScore(null);
        toolbar.executePendingBindings();
        assertEquals("المرحلة 3", toolbar.scoreText.getText().toString());
        assertEquals(View.VISIBLE, toolbar.subtitleText.getVisibility());
        assertEquals(View.GONE, toolbar.stageLabel.getVisibility());
        toolbar.setTitle("الفئات");
        toolbar.setScore(40);
        toolbar.executePendingBindings();
        assertEquals(View.GONE, toolbar.subtitleText.getVisibility());
        assertEquals("40", toolbar.stageLabel.getText().toString());
    }
}
