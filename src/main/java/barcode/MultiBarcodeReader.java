/*
 * Contract for barcode readers that return every code found in one bitmap, optionally guided by
 * zxing decode hints.
 */
package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

public abstract interface MultiBarcodeReader
{
  public abstract Result[] decodeMultiple(BinaryBitmap bitmap)
    throws NotFoundException;
  
  public abstract Result[] decodeMultiple(BinaryBitmap bitmap, Map<DecodeHintType, ?> hints)
    throws NotFoundException;
}
