package app.pool

/**
 * @desc 数值点实体类
 */
class PointValue(val x: Float, val y: Float, val value: Float)
