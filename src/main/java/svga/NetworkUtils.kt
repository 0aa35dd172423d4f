package svga

/**
 * The SVG path command letters SvgPathParser splits a path on; a token that is one of them starts
 * a new command.
 */
object NetworkUtils {
    val pathCommands: Set<String> = "MLHVCSQRAZmlhvcsqraz".map { it.toString() }.toSet()
}
