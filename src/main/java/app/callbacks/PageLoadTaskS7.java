/*
 * Reads or saves the last viewed page through the activity's content loader on a worker thread.
 * After a read, the UI thread positions the activity's page curl view. The shared mode field
 * chooses the branch in both steps, so it should stay fixed until the task ends.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s7Activity;

public final class PageLoadTaskS7 extends AsyncTask <Object,Void,Object>
{
	// 0 loads the saved page, any other value saves one
	public int mode;
	public final s7Activity activity;

	public PageLoadTaskS7(s7Activity activity, int mode)
	{
		super();
		this.mode = mode;
		this.activity = activity;
	}

	public PageLoadTaskS7(s7Activity activity, int mode, int unused)
	{
		this(activity, mode == 1 ? 1 : 0);
	}
	
	@Override
	public final Object doInBackground(Object... params)
	{
		switch(mode)
		{
		
		case 0:
			// The caller must pass an actual String[] as the varargs array; loose values arrive as
			// Object[] and the cast throws ClassCastException.
			String[] keys = (String[]) params;
			return activity.contentLoader.getLastPage(keys[0]);
			
		default:
			Integer[] pages = (Integer[]) params;
			activity.contentLoader.saveLastPage(pages[0], "s7Activity");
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
				// A stored 120 is kept, but 5 falls back to 110; either way the view loads
				// 110..127.
				if (in >= 110 && in <= 127)
				{
					activity.pageCurlView.setCurrentPage(in);
					activity.pageCurlView.loadPages(110, 127);
				}
				else
				{
					activity.pageCurlView.setCurrentPage(110);
					activity.pageCurlView.loadPages(110, 127);
				}
				break;
				
			default:
				super.onPostExecute(result);
				break;
		
		
			}
			
		}

}
