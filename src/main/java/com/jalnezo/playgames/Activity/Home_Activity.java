/*
 * Wires each home button to a category screen by position: the button at buttons[i] opens the
 * activity at screens[i]. onCreate walks both arrays together and gives each button a
 * CategoryClickListener that holds the target class and the button's own label. On a tap, the
 * listener starts that screen with the label under "heading".
 */
package com.jalnezo.playgames.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnezo.playgames.R;

/**
 * Home screen: one button per game category. A tap opens that category's screen with the
 * category's name under "heading".
 */
public class Home_Activity extends AppCompatActivity {

    /**
     * Parallel to screens and in the same order; if screens were shorter, onCreate would throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] buttons = {R.id.best, R.id.arcade, R.id.bubble_shooter, R.id.girls, R.id.match_3,
            R.id.puzzle, R.id.quiz, R.id.racing, R.id.sport};
    public Class<?>[] screens = {BestGame.class, ArcadeGame.class, BubbleshooterGame.class,
            GirlsGame.class, Match3Game.class, PuzzleGame.class, QuizGame.class, RacingGame.class,
            SportGame.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        for (int i = 0; i < buttons.length; i++) {
            Button button = findViewById(buttons[i]);
            // The label is read once, here, so a later change to the button's text does not change
            // the heading that is sent.
            button.setOnClickListener(new CategoryClickListener(screens[i], button.getText().toString()));
        }
    }

    /**
     * Not static, so onClick can call the enclosing activity's getApplicationContext() and
     * startActivity().
     */
    public class CategoryClickListener implements View.OnClickListener {
        public final Class<?> screen;
        public final String heading;

        public CategoryClickListener(Class<?> screen, String heading) {
            this.screen = screen;
            this.heading = heading;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), screen);
            intent.putExtra("heading", heading);
            startActivity(intent);
        }
    }
}
