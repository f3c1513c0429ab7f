package components;

/**
 * Injector of App; App has no injected fields, so App.onCreate only checks the component's type.
 */
public interface AppComponent {
}
