/*
 * Sends one local file as a multipart/form-data body over a connection that the caller opens and
 * stores in the public connection field before calling uploadFile. uploadFile sets the multipart
 * headers and writes the part headers. It then streams the file in chunks of up to 1048576 bytes
 * and writes the closing boundary. On a 200, 201 or 204 status it reads the reply into one string
 * through readResponse.
 */
package app.network;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 *  This class handles the upload of the log file to CCom. It is a Network Task Handler
 */
public class LogUploader extends NetworkTaskHandler
{

    /**
     * Must be set, for example from openConnection, before uploadFile runs; uploadFile only
     * configures and writes to it and never opens one itself.
     */
    public HttpURLConnection connection = null;

    public LogUploader(RequestData... requests)
    {
        super(requests);
    }

    /**
     * Upload the file to CCom using the established HTTP connection.
     *
     * @param file to upload
     * @return Response message from CCom
     * @throws Exception
     */
    public final String uploadFile(String file) throws Exception
    {
        // The boundary is five asterisks, the current millisecond count, then five asterisks, and
        // it must match in the Content-Type header and in every boundary line written below.
        String boundary = "*****" + System.currentTimeMillis() + "*****";
        String LINE_FEED = "\r\n";
        // The {0} placeholders are filled with String.replace, not MessageFormat, so each template
        // gets exactly the one text substitution shown below.
        String contentDisposition = "Content-Disposition: form-data; name=\"{0}\"";
        String contentFile = "; filename=\"{0}\"";
        String contentContentType = "Content-Type: {0}";
        String contentTransferEncodingBinary = "Content-Transfer-Encoding: binary";

        String responseString;
        // The name sent in the part header is the text after the last slash, e.g.
        // /data/files/app.log gives app.log; a path with no slash is sent whole.
        String[] data = file.split("/");
        String fileName = data[data.length - 1];

        try
        {
            File uploadFile = new File(file);

            FileInputStream fileInputStream = new FileInputStream(uploadFile);

            // These settings and the header must come before getOutputStream below, which
            // connects; the Content-Type header tells the server which boundary separates the
            // parts.
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type","multipart/form-data; boundary=" + boundary);

            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            // Part header: opening boundary, disposition with field name file and the file name,
            // text/plain type, binary transfer encoding, then an empty line that ends the headers.
            dos.writeBytes("--" + boundary + LINE_FEED);
            dos.writeBytes(contentDisposition.replace("{0}", "file") + contentFile.replace("{0}", fileName) + LINE_FEED);
            dos.writeBytes(contentContentType.replace("{0}", "text/plain") + LINE_FEED);
            dos.writeBytes(contentTransferEncodingBinary + LINE_FEED);
            dos.writeBytes(LINE_FEED);

            // create a buffer of maximum size (max can be 1 mb)
            int bytesAvailable = fileInputStream.available();
            // Each chunk is the smaller of available() and 1048576; e.g. 3000000 bytes go out as
            // 1048576, 1048576 and 902848, then available() is 0, read returns 0 and the loop
            // stops. An empty file sends no data.
            int bufferSize = Math.min(bytesAvailable, 1048576);
            byte[] buffer = new byte[bufferSize];
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0)
            {
                dos.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, 1048576);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }

            // The line feed ends the file data, and the boundary with a trailing -- closes the
            // multipart body.
            dos.writeBytes(LINE_FEED);
            dos.writeBytes("--" + boundary + "--" + LINE_FEED);

            // getResponseCode completes the request and waits for the status; only 200, 201 and
            // 204 count as success, anything else throws with the code and message.
            int serverResponseCode = connection.getResponseCode();
            if (serverResponseCode == 200 || serverResponseCode == 201 || serverResponseCode == 204)
            {
                InputStream inputStream = connection.getInputStream();
                responseString = readResponse(inputStream);

                fileInputStream.close();
                inputStream.close();
                dos.flush();
                dos.close();
            }
            else
            {
                throw new Exception("Failed to upload code:" + connection.getResponseCode() + " " + connection.getResponseMessage());
            }

        }
        catch (Exception e)
        {
            // Every failure, including the status exception above, leaves as a new Exception whose
            // cause is the original one.
            throw new Exception(e);
        }
        return responseString;
    }

    /**
     * Reads the response from the given InputStream
     *
     * @param inputStream InputStream to read from
     * @return Response string provided by the InputStream
     */
    public final String readResponse(InputStream inputStream)
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder result = new StringBuilder();
        String line;
        try
        {
            // readLine drops line terminators, so a multi-line reply is joined with no separator
            // between lines.
            while ((line = reader.readLine()) != null)
            {
                result.append(line);
            }
        }
        catch (IOException e)
        {
            // A read error is printed and the text gathered so far is still returned.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // The stream is closed here, and uploadFile closes it again after this returns.
                inputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return result.toString();
    }
}
