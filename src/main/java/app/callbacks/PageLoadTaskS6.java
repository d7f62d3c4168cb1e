/*
 * Reads or saves the last viewed page through the activity's page saver on a worker thread. After
 * a read, the UI thread positions the activity's page curl view. The shared mode field chooses the
 * branch in both steps, so it should stay fixed until the task ends.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s6Activity;

public final class PageLoadTaskS6 extends AsyncTask <Object,Void,Object>
{
	// 0 loads the saved page, any other value saves one
	public int mode;
	public final s6Activity activity;

	public PageLoadTaskS6(s6Activity activity, int mode)
	{
		super();
		this.mode = mode;
		this.activity = activity;
	}

	public PageLoadTaskS6(s6Activity activity, int mode, int unused)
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
			return activity.pageSaver.getLastPage(keys[0]);
			
		default:
			Integer[] pages = (Integer[]) params;
			activity.pageSaver.saveLastPage(pages[0], "s6Activity");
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
				// This range spans 19 pages; a saved 100 is kept, but 5 falls back to 91, and both
				// branches load 91..109.
				if (in >= 91 && in <= 109)
				{
					activity.pageCurlView.setCurrentPage(in);
					activity.pageCurlView.loadPages(91, 109);
				}
				else
				{
					activity.pageCurlView.setCurrentPage(91);
					activity.pageCurlView.loadPages(91, 109);
				}
				break;
				
			default:
				super.onPostExecute(result);
				break;
		
		
			}
			
		}

}
