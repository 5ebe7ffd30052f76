/*
 * Immutable pair of float width and height for a screen size.
 */
package app.device.checks;

final class ScreenSize {
    final float width;
    final float height;

    ScreenSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
