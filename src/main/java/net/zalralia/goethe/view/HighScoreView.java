/*
 * Shows the high score list. initLayout inflates the screen, adds a header row and attaches a
 * HighScoreListAdapter, then fills it from the shared ProductConfig.highScoreList.
 */
package net.zalralia.goethe.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import net.zalralia.goethe.R;
import net.zalralia.goethe.activity.HighScoreActivity;
import net.zalralia.goethe.adapter.HighScoreListAdapter;
import net.zalralia.goethe.app.ProductConfig;
import net.zalralia.goethe.controller.HighScoreController;
import net.zalralia.library.ASCoreView;

public class HighScoreView extends ASCoreView<HighScoreActivity, HighScoreController> {

	public ListView mHighScoreListView;
	public HighScoreListAdapter mAdapter;
	

	public HighScoreView(HighScoreController controller) {
		super(controller);
	}
	

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_show_highscore);

		mHighScoreListView = (ListView)findViewById(R.id.highScoreListView);
		mAdapter = new HighScoreListAdapter(mActivity.getApplicationContext());
		
	    LayoutInflater inflater = mActivity.getLayoutInflater();
	    // Inflating with the list as parent but attachToRoot false gives the header the list's
	    // layout params without adding it to the list twice.
	    ViewGroup header = (ViewGroup)inflater.inflate(R.layout.header_highscores, mHighScoreListView, false);
		mHighScoreListView.addHeaderView(header);

		// The header is added before setAdapter, which older ListView versions require.
		mHighScoreListView.setAdapter(mAdapter);
		updateScoreListView();
	}

	public void updateScoreListView(){
		// When there is no score list yet, the adapter keeps whatever it already holds.
		if(ProductConfig.highScoreList != null){			
			mAdapter.updateList(ProductConfig.highScoreList);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initValue() {
		
	}

	@Override
	public void cleanUp() {
		
	}


}
