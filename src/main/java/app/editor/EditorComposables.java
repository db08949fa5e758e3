package app.editor;

/**
 * Holds six static l0.c_2 instances, each built once at class load from a fixed int key, a lambda
 * from EditorContentLambda or ToolbarContent, and false.
 */
public abstract class EditorComposables {
    public static final l0.c_2 topBarLambda = new l0.c_2(-694793789, EditorContentLambda.spacerSmall, false);
    public static final l0.c_2 fabLambda = new l0.c_2(-446406252, EditorContentLambda.emptyMessage, false);
    public static final l0.c_2 contentLambda = new l0.c_2(-290723723, EditorContentLambda.titleItem, false);
    public static final l0.c_2 bottomBarLambda = new l0.c_2(-1976255691, EditorContentLambda.noteItem, false);
    public static final l0.c_2 dialogLambda = new l0.c_2(-473551958, EditorContentLambda.spacerLarge, false);
    /**
     * The only entry whose lambda is ToolbarContent.INSTANCE rather than an EditorContentLambda
     * member.
     */
    public static final l0.c_2 toolbarLambda = new l0.c_2(961801384, ToolbarContent.INSTANCE, false);
}
