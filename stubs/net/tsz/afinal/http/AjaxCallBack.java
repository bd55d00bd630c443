// Stand-in for the HTTP helper library's callback (no registry serves it): the three hooks that
// the app's requests override; each does nothing here.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onStart() {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
