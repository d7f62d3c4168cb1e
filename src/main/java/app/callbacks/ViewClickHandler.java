/*
 * Dispatches clicks for several screens through one listener; kind decides how target is cast and
 * what runs. Kind 0 opens SearchActivity. Kind 1 checks the typed ayah number, hides the keyboard,
 * shows progress, and sends a Volley GET request whose response and error both go to
 * SearchResultCallback. Kind 2 moves the audio screen one page forward. Kind 3 shows a notice on
 * the tenlines screen for three seconds. Kinds 4 to 6 and the default act on the widget classes
 * named in their branches, and target must be the class its kind expects.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.zalvarex.quranparawise1_30.MainActivity;
import com.zalvarex.quranparawise1_30.SearchActivity;
import com.zalvarex.quranparawise1_30.audio;
import com.zalvarex.quranparawise1_30.tenlines;

public final class ViewClickHandler implements View.OnClickListener{
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind){
        this.kind =  kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind){
            case 0:{
                MainActivity m = (MainActivity)this.target;
                    m.startActivity(new Intent(m, SearchActivity.class));
                    break;
                }
            case 1 : {
                SearchActivity s = (SearchActivity) this.target;
                    // Trimming makes input of only spaces count as empty, so it gets the toast
                    // instead of a request.
                    String ayahNo = s.searchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(ayahNo)) {
                        Toast.makeText(s, "Please Enter an Ayah number", Toast.LENGTH_SHORT).show();

                    } else {
                        // The keyboard is hidden only when some view has focus, because hiding it
                        // needs that view's window token.
                        View view = s.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        s.progressBar.setVisibility(View.VISIBLE);
                        // The trimmed text is appended to the path as typed; for example, 255
                        // requests ayah 255 in three editions in one response.
                        String requestUrl = "https://api.alquran.cloud/v1/ayah/" + ayahNo + "/editions/quran-simple,en.sahih,ur.junagarhi";
                        // A new request queue is created for each search, and one
                        // SearchResultCallback class serves as both the success and the error
                        // listener.
                        Volley.newRequestQueue(s).add(new JsonObjectRequest(Request.Method.GET, requestUrl, null, new SearchResultCallback(s), new SearchResultCallback(s))); }
                    break;
                }
                case 2 : {
                    audio audioActivity = (audio) this.target;
                    // Acts only while paused is false and then sets it, so later clicks do nothing
                    // as long as it stays true. Each accepted click loads pageNumber + 1; for
                    // example, 4 becomes 5.
                    if (!audioActivity.paused) {
                        audioActivity.paused = true;
                        audioActivity.pageNumber++;
                        audioActivity.loadPage(audioActivity.pageNumber);
                    }
                    break;
                }
                case 3 :{
                    tenlines tenlinesActivity = (tenlines) this.target;
                    tenlinesActivity.messageView.setText("We are working hard to bring you the 10-Line Quran. Please stay tuned for the next update!");
                    tenlinesActivity.messageView.setVisibility(View.VISIBLE);
                    // The Handler binds to the looper of the clicking thread, so HideMessageTask
                    // runs on that thread 3000 ms later.
                    new Handler().postDelayed(new HideMessageTask(tenlinesActivity), 3000L);
                    break;
                }

                case 4: {
                    com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) this.target;
                    picker.M();
                    // M() does not return normally
                    throw null;
                }
                case 5: {
                    a7.d_2 searchField = (a7.d_2)this.target;

                    // When searchField.i is null the click does nothing; otherwise any text is
                    // cleared in place before q() is called.
                    if (searchField.i != null) {
                        Editable text = searchField.i.getText();
                        if (text != null) {
                            text.clear();
                        }
                        searchField.q();
                    }
                    break;
                }
                case 6:
                    ((a7.l_2)this.target).u();
                    break;
                default: {
                    a7.w_2 field = (a7.w_2)this.target;
                    if (field.f != null) {
                        // The caret position is read before the transformation changes and is set
                        // again afterwards, so the caret is kept; a negative value skips the
                        // restore.
                        int pos = field.f.getSelectionEnd();
                        // The toggle works both ways: a password transformation is removed so the
                        // text shows, and any other transformation, or none, is replaced by the
                        // password one.
                        if (field.f != null && field.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            field.f.setTransformationMethod(null);
                        } else {
                            field.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }

                        if (pos >= 0) {
                            field.f.setSelection(pos);
                        }
                        field.q();
                    }

                    break;
                }
            }

        }
    }
