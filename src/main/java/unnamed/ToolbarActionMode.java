/*
 * An action mode drawn in the owner's ActionBarContextView. Title, subtitle and custom view
 * changes go straight to that view, while menu and item events go to the g63 callback. The owner
 * tracks the active mode in owner.i, and a and i act only while this mode is that one. Finishing
 * sets the callback to null, so later menu events do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends u4 implements nh2 {
    public final Context context;
    public g63 callback;
    public WeakReference<View> customViewRef;
    public final ph2 menu;
    public final fi4 owner;

    public ToolbarActionMode(fi4 owner, Context context, g63 callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        ph2 menuBuilder = new ph2(context);
        menuBuilder.l = true;
        this.menu = menuBuilder;
        // Registering as the menu's callback routes item clicks to d and menu changes to f.
        menuBuilder.e = this;
    }

    @Override
    public void a() {
        fi4 owner = this.owner;
        if (owner.i != this) {
            return;
        }
        // When owner.p is set, the callback's w is not called now; instead the mode and callback
        // are parked in owner.j and owner.k.
        if (!owner.p) {
            this.callback.w(this);
        } else {
            this.owner.j = this;
            this.owner.k = this.callback;
        }
        this.callback = null;
        this.owner.a(false);
        ActionBarContextView actionBarContextView = this.owner.f;
        // e() is called only when the context view's k field is null.
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        this.owner.c.setHideOnContentScrollEnabled(this.owner.t);
        this.owner.i = null;
    }

    @Override
    public View b() {
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public ph2 c() {
        return this.menu;
    }

    @Override
    public boolean d(ph2 menu, MenuItem item) {
        g63 callback = this.callback;
        if (callback != null) {
            // After finish the callback is null, so clicks go unhandled.
            return ((t74) callback.b).B(this, item);
        }
        return false;
    }

    @Override
    public py3 e() {
        return new py3(this.context);
    }

    @Override
    public void f(ph2 menu) {
        if (this.callback != null) {
            // The menu is refreshed through i, and then the view's presenter l() is called.
            i();
            q4 presenter = this.owner.f.d;
            if (presenter != null) {
                presenter.l();
            }
        }
    }

    @Override
    public CharSequence g() {
        return this.owner.f.getSubtitle();
    }

    @Override
    public CharSequence h() {
        return this.owner.f.getTitle();
    }

    @Override
    public void i() {
        if (this.owner.i != this) {
            return;
        }
        // Menu updates are paused around the callback's x and resumed in finally, even if x
        // throws.
        this.menu.w();
        try {
            this.callback.x(this, this.menu);
        } finally {
            this.menu.v();
        }
    }

    @Override
    public boolean j() {
        return this.owner.f.s;
    }

    @Override
    public void k(View view) {
        this.owner.f.setCustomView(view);
        // The view is held weakly, so b returns null once it is collected or if none was ever set.
        this.customViewRef = new WeakReference<>(view);
    }

    @Override
    public void l(int resId) {
        m(this.owner.a.getResources().getString(resId));
    }

    @Override
    public void m(CharSequence subtitle) {
        this.owner.f.setSubtitle(subtitle);
    }

    @Override
    public void n(int resId) {
        o(this.owner.a.getResources().getString(resId));
    }

    @Override
    public void o(CharSequence title) {
        this.owner.f.setTitle(title);
    }

    @Override
    public void p(boolean titleOptional) {
        // The flag is kept in u4.b as well as on the view.
        this.b = titleOptional;
        this.owner.f.setTitleOptional(titleOptional);
    }
}
