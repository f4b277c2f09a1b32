/*
 * Share button listener that sets share code 2, the all-time ranking, then calls login().
 */
package com.melneno.wgg.appspot;

import android.view.View;

class Menu1Facebook2Publish2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Menu1Facebook.publish = 2;
        Menu1Facebook.login();
    }
}
