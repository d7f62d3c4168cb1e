/*
 * Reads or saves the last viewed page through the activity's page saver on a worker thread. After
 * a read, the UI thread positions the activity's page curl view. The shared mode field chooses the
 * branch in both steps, so it should stay fixed until the task ends.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s5Activity;

public final class PageLoadTaskS5 extends AsyncTask <Object,Void,Object>
{
	// 0 loads the saved page, any other value saves one
	public int mode;
	public final s5Activity activity;

	public PageLoadTaskS5(s5Activity activity, int mode)
	{
		super();
		this.mode = mode;
		this.activity = activity;
	}

	public PageLoadTaskS5(s5Activity activity, int mode, int unused)
	{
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
			activity.pageSaver.saveLastPage(pages[0], "s5Activity");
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
				// This range spans 19 pages; a stored 5080 is kept, but 5 falls back to 5073.
				if (in >= 5073 && in <= 5091)
				{
					activity.pageCurlView.setCurrentPage(in);
					activity.pageCurlView.loadPages(5073, 5091);
				}
				else
				{
					activity.pageCurlView.setCurrentPage(5073);
					activity.pageCurlView.loadPages(5073, 5091);
				}
				break;
				
			default:
				// Saving needs no UI change, and AsyncTask's own onPostExecute does nothing.
				super.onPostExecute(result);
				break;
		
		
			}
			
		}

}
