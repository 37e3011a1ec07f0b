package app.player

/** Touch state shared by one player view's SeekGestureListener between events. */
class GestureState {
    var startX = 0f
    var startY = 0f
    var startPosition = 0L
    // 0 undecided, 1 seek, 2 brightness, 3 volume
    var mode = 0
    var startVolume = 0
    var startBrightness = 0.5f
    var brightness = 0.5f
    // -1 means no seek is pending
    var seekTarget = -1L
    var lastTouchTime = -1L
}
