/*
 * Reads or saves the last viewed page through the activity's page store on a worker thread. After
 * a read, the UI thread positions the activity's page curl view. The shared mode field chooses the
 * branch in both steps, so it should stay fixed until the task ends.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s15Activity;

public final class PageLoadTaskS15 extends AsyncTask <Object,Void,Object>
{
	// 0 loads the saved page, any other value saves one
	public int mode;
	public final s15Activity activity;

	public PageLoadTaskS15(s15Activity activity, int mode)
	{
		super();
		this.mode = mode;
		this.activity = activity;
	}

	public PageLoadTaskS15(s15Activity activity, int mode, int unused)
	{
		// Any mode except 1 becomes 0, the load branch.
		this(activity, mode == 1 ? 1 : 0);
	}
	
	@Override
	public final Object doInBackground(Object... params)
	{
		switch(mode)
		{
		
		case 0:
			String[] keys = (String[]) params;
			return activity.pageStore.getLastPage(keys[0]);
			
		default:
			Integer[] pages = (Integer[]) params;
			activity.pageStore.saveLastPage(pages[0], "s15Activity");
			break;
		
		}
		
		return null;
	}
	
		@Override
		public final void onPostExecute(Object result)
		{
			
			
			switch(mode)
			{
				
			case 0:
				Integer in = (Integer) result;
				// A saved page outside 254..271, for example 5, falls back to 254, while 260 stays
				// 260; both branches load the same range.
				if (in >= 254 && in <= 271)
				{
	 				activity.pageCurlView.setCurrentPage(in);
					activity.pageCurlView.loadPages(254, 271);
				}
				else
				{
					activity.pageCurlView.setCurrentPage(254);
					activity.pageCurlView.loadPages(254, 271);
				}
				break;
				
			default:
				super.onPostExecute(result);
				break;
		
		
			}
			
		}

}
