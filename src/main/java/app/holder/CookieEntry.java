/*
 * Exposes one entry's cookie string and its associated value.
 */
package app.holder;

public interface CookieEntry {

    String getCookie();

    Object getValue();

}
