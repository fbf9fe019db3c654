/*
 * An empty marker event with no fields, so its type alone carries the message.
 */
package dorvidor.app.pureweather.model.event;

public class HomeWallpaperSwitchChangedEvent {
}
