/*
 * Defines one callback returning a fixed type and one whose result type the caller picks.
 */
package jason.animat.util;

public interface Operatable {
    public interface AstrictOperate<A,O>{
        A asOperate(O iO);
    }
    public interface FreeOperate<O>{
        <F>F frOperate(O iO);
    }
}
