package model

/**
 * A page row with no ad content: AdEmptyBlockViewBinder shows it as a plain spacer between sections.
 */
class AdEmptyModel
