package standin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Fyber and Youmi offer walls, ad services that are not here: it only shows which
 * network's wall was opened.
 */
public class AdWallActivity extends Activity {

	public static final String EXTRA_NETWORK = "network";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		// Shows just the network name; real walls list offers.
		text.setText(getIntent().getStringExtra(EXTRA_NETWORK) + " offer wall");
		setContentView(text);
	}
}
