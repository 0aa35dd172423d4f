package app.csv;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import assets.AssetStreamReader;
import com.csvreader.CsvReader;

public class CsvFileReader {

    public InputStream stream;
    public CsvReader reader;

    /**
     * Records are decoded as GBK with comma separators; a file in another encoding yields garbled
     * text, not an error.
     */
    public CsvFileReader(InputStream stream) {
        this.stream = stream;
        reader = new CsvReader(stream, ',', Charset.forName("GBK"));
    }

    public CsvFileReader(Context context, String fileNmae) throws IOException {
        this(AssetStreamReader.getInputStream(context, fileNmae));
    }

    public void close() {
        try {
            reader.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read failures are swallowed and reported as an empty string, so "" cannot tell a blank cell
     * from an error.
     */
    public String getColumnValue(int columns) {
        try {
            return reader.get(columns);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * reset() only works if the stream supports mark/reset; otherwise the IOException is printed
     * and the position stays.
     */
    public void init() {
        try {
            stream.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the result of the last skip only; with rows of zero or less nothing is skipped and
     * it returns false.
     */
    public boolean skipRecord(int rows) {
        boolean result = false;
        try {
            for (int i = 0; i < rows; i++) {
                result = reader.skipRecord();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return result;
    }


    public boolean skipRecord() {
        try {
            return reader.skipRecord();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
