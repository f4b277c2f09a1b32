/*
 * Share button listener that sets share code 5, the daily ranking, then calls login().
 */
package com.melneno.wgg.appspot;

import android.view.View;

class Menu1Facebook2Publish5 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Menu1Facebook.publish = 5;
        Menu1Facebook.login();
    }
}
