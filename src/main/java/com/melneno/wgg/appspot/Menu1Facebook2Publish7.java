/*
 * Share button listener that sets share code 7, the challenge ranking, then calls login().
 */
package com.melneno.wgg.appspot;

import android.view.View;

class Menu1Facebook2Publish7 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Menu1Facebook.publish = 7;
        Menu1Facebook.login();
    }
}
