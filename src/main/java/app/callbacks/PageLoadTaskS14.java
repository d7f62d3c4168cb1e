/*
 * Reads or saves the last viewed page through the activity's page store on a worker thread. After
 * a read, the UI thread positions the activity's page curl view. The shared mode field chooses the
 * branch in both steps, so it should stay fixed until the task ends.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s14Activity;

public final class PageLoadTaskS14 extends AsyncTask <Object,Void,Object>
{
	// 0 loads the saved page, any other value saves one
	public int mode;
	public final s14Activity activity;

	public PageLoadTaskS14(s14Activity activity, int mode)
	{
		super();
		this.mode = mode;
		this.activity = activity;
	}

	public PageLoadTaskS14(s14Activity activity, int mode, int unused)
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
			return activity.pageStore.getLastPage(keys[0]);
			
		default:
			Integer[] pages = (Integer[]) params;
			activity.pageStore.saveLastPage(pages[0], "s14Activity");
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
				// A stored 240 is kept, but 5 falls back to 236; either way the view loads
				// 236..253.
				if (in >= 236 && in <= 253)
				{
	 				activity.pageCurlView.setCurrentPage(in);
					activity.pageCurlView.loadPages(236, 253);
				}
				else
				{
					activity.pageCurlView.setCurrentPage(236);
					activity.pageCurlView.loadPages(236, 253);
				}
				break;
				
			default:
				// Saving needs no UI change, and AsyncTask's own onPostExecute does nothing.
				super.onPostExecute(result);
				break;
		
		
			}
			
		}

}
