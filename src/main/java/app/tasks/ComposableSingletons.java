/*
 * Builds six shared l0.c_2 values once, in the static initializer, each from a fixed integer key,
 * a content lambda and false. Two wrap the ERROR and LOADING PlaceholderContent instances, and the
 * other four wrap the TabIconProvider icons C through F.
 */
package app.tasks;

public abstract class ComposableSingletons {

    public static final l0.c_2 errorItemContent;
    public static final l0.c_2 loadingItemContent;
    public static final l0.c_2 tabContentC;
    public static final l0.c_2 tabContentD;
    public static final l0.c_2 tabContentE;
    public static final l0.c_2 tabContentF;

    static {
        PlaceholderContent errorContent = PlaceholderContent.ERROR;
        errorItemContent = new l0.c_2(-1658284017, errorContent, false);
        PlaceholderContent loadingContent = PlaceholderContent.LOADING;
        loadingItemContent = new l0.c_2(194295371, loadingContent, false);

        tabContentC = new l0.c_2(2104751077, TabIconProvider.ICON_C, false);

        tabContentD = new l0.c_2(1603622222, TabIconProvider.ICON_D, false);

        tabContentE = new l0.c_2(1701344426, TabIconProvider.ICON_E, false);

        tabContentF = new l0.c_2(87965018, TabIconProvider.ICON_F, false);
    }
}
