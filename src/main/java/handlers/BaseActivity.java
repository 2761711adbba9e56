package handlers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity every drawer screen extends.
 */
public class BaseActivity extends AppCompatActivity {
}
