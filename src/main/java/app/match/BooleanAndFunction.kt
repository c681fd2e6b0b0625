package app.match

class BooleanAndFunction : fw.b_2<Boolean, Boolean, Boolean> {
    override fun apply(a: Boolean, b: Boolean): Boolean {
        // Emits true only when both combined boolean inputs are true.
        return a && b
    }
}
