/*
 * Empty package-private interface; every Presenter interface in this package extends it, so it can
 * be named only from inside the package.
 */
package manage.breathe.com.contract;

interface BasePresenter {
}
