package notifications;

/**
 * Injector of NotificationReceiver; the receiver reads its providers from the app component.
 */
public interface NotificationComponent {
}
