package handlers

/** The single story's slide handler is the first commit's StoryProgressCallback: it leaves the story once its sheet slides below 0.3. */
typealias SingleStorySlideHandler = app.ui.handlers.StoryProgressCallback
