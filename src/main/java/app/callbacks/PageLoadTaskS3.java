/*
 * Reads or saves the last viewed page through the activity's page saver on a worker thread. After
 * a read, the UI thread positions the activity's page curl view. The shared mode field chooses the
 * branch in both steps, so it should stay fixed until the task ends.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s3Activity;

public final class PageLoadTaskS3 extends AsyncTask <Object,Void,Object>
{
	// 0 loads the saved page, any other value saves one
	public int mode;
	public final s3Activity activity;

	public PageLoadTaskS3(s3Activity activity, int mode)
	{
		super();
		this.mode = mode;
		this.activity = activity;
	}

	public PageLoadTaskS3(s3Activity activity, int mode, int unused)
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
			return activity.pageSaver.getLastPage(keys[0]);
			
		default:
			Integer[] pages = (Integer[]) params;
			activity.pageSaver.saveLastPage(pages[0], "s3Activity");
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
				// A stored 3010 is kept, but 5 falls back to 3001; either way the view loads
				// 3001..3018.
				if (in >= 3001 && in <= 3018)
				{
	 				activity.pageCurlView.setCurrentPage(in);
					activity.pageCurlView.loadPages(3001, 3018);
				}
				else
				{
					activity.pageCurlView.setCurrentPage(3001);
					activity.pageCurlView.loadPages(3001, 3018);
				}
				break;
				
			default:
				super.onPostExecute(result);
				break;
		
		
			}
			
		}

}
