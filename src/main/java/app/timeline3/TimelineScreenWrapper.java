/*
 * Restart callback for the timeline scaffold. It stores every argument of
 * LayoutUtils.TimelineScaffold plus two changed-bit words, and each invoke calls the scaffold
 * again with those same values and the Composer it is given. The second argument of invoke is
 * never read, and nothing is recomputed between calls, so each restart sees the state objects and
 * callbacks captured when this wrapper was built.
 */
package app.timeline3;

import app.glance.util.LayoutUtils;
import app.task.DragBounds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class TimelineScreenWrapper implements Function2 {
  public final int changedFlags2;
  public final CustomColorSelected callbacks;
  public final boolean enabled;
  public final DragBounds colors;
  public final Function0 overlay;
  public final Function1 onSelectDay;
  public final Function5 header;
  public final androidx.compose.material3.SnackbarHostState typography;
  public final W.f_2 modifier;
  public final int changedFlags;
  public final Function3 footer;
  public final Function1 onDeleteTask;
  public final ScreenState uiState;
  public final Function1 onPageChanged;
  public final MutableState state;
  public final Function2 content;
  public final Function1 onEditTask;
  public final MutableState scrollState;
  public final Function1 onAddTask;

  /**
   * The parameter order matches TimelineScaffold's argument order. A new scaffold parameter has to
   * be added here at the same position.
   */
  public TimelineScreenWrapper(W.f_2 modifier, ScreenState uiState, MutableState state, CustomColorSelected callbacks, boolean enabled, MutableState scrollState, DragBounds colors, androidx.compose.material3.SnackbarHostState typography, Function1 onSelectDay, Function1 onAddTask, Function1 onEditTask, Function1 onDeleteTask, Function1 onPageChanged, Function2 content, Function5 header, Function3 footer, Function0 overlay, int changedFlags, int changedFlags2) {
    this.modifier = modifier;
    this.uiState = uiState;
    this.state = state;
    this.callbacks = callbacks;
    this.enabled = enabled;
    this.scrollState = scrollState;
    this.colors = colors;
    this.typography = typography;
    this.onSelectDay = onSelectDay;
    this.onAddTask = onAddTask;
    this.onEditTask = onEditTask;
    this.onDeleteTask = onDeleteTask;
    this.onPageChanged = onPageChanged;
    this.content = content;
    this.header = header;
    this.footer = footer;
    this.overlay = overlay;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // changedFlags has bit 0 forced on before it goes through d0.b_2.G, while changedFlags2 passes
    // unchanged. For example, stored flags of 6 are sent as 7.
    LayoutUtils.TimelineScaffold(this.modifier, this.uiState, this.state, this.callbacks, this.enabled, this.scrollState, this.colors, this.typography, this.onSelectDay, this.onAddTask, this.onEditTask, this.onDeleteTask, this.onPageChanged, this.content, this.header, this.footer, this.overlay, (Composer)p1, d0.b_2.G(this.changedFlags | 1), d0.b_2.G(this.changedFlags2));
    return Unit.INSTANCE;
  }
}
